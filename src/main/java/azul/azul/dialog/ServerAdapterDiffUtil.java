/*
 * DiffUtil callback that lets a RecyclerView adapter of V2ray server entries decide which rows
 * changed. Identity depends on one field, while content equality compares ten fields.
 */
package azul.azul.dialog;

import androidx.recyclerview.widget.DiffUtil;

import azul.network.models.config.V2ray;

import kotlin.jvm.internal.Intrinsics;

public final class ServerAdapterDiffUtil extends DiffUtil.ItemCallback<V2ray> {
    // 0: V2ray servers
    public final int kind;

    public ServerAdapterDiffUtil(int i) {
        this.kind = i;
    }

    @Override
    public final boolean areContentsTheSame(V2ray v2ray, V2ray v2ray2) {
        // Every listed field is compared null-safely with Intrinsics.areEqual; if any of them
        // differ, the row is treated as changed and rebound.
        return Intrinsics.areEqual(v2ray.getJkdfidiodooo(), v2ray2.getJkdfidiodooo()) && Intrinsics.areEqual(v2ray.getStatus(), v2ray2.getStatus()) && Intrinsics.areEqual(v2ray.getDefault(), v2ray2.getDefault()) && Intrinsics.areEqual(v2ray.getFlag(), v2ray2.getFlag()) && Intrinsics.areEqual(v2ray.getName(), v2ray2.getName()) && Intrinsics.areEqual(v2ray.getConnected(), v2ray2.getConnected()) && Intrinsics.areEqual(v2ray.isPremium(), v2ray2.isPremium()) && Intrinsics.areEqual(v2ray.getSelected(), v2ray2.getSelected()) && Intrinsics.areEqual(v2ray.isPremiumServer(), v2ray2.isPremiumServer()) && Intrinsics.areEqual(v2ray.getAllIsp(), v2ray2.getAllIsp());
    }

    @Override
    public final boolean areItemsTheSame(V2ray v2ray, V2ray v2ray2) {
        // Two entries count as the same row only when getJkdfidiodooo matches; all other fields
        // may differ.
        return Intrinsics.areEqual(v2ray.getJkdfidiodooo(), v2ray2.getJkdfidiodooo());
    }
}
