/*
 * Tells a RecyclerView differ how to match and compare list entries for three kinds of item,
 * picked once by classId. areItemsTheSame decides whether two entries are the same logical item:
 * V2ray entries by config, about items and cards by id. areContentsTheSame decides whether a
 * matched entry must be redrawn, comparing many V2ray fields, an item's detail text, or a card's
 * string form plus its items' detail texts. Callers must pass objects of the type classId implies,
 * or the casts fail.
 */
package azul.ui.dialog;

import androidx.recyclerview.widget.DiffUtil;

import azul.network.models.config.V2ray;

import com.danielstone.materialaboutlibrary.items.MaterialAboutItem;
import com.danielstone.materialaboutlibrary.model.MaterialAboutCard;

import io.socket.client.On;

import java.util.ArrayList;

public final class ServerAdapterDiffUtil extends DiffUtil.ItemCallback {
    // Selects the compared item type: 0 = V2ray, 1 = MaterialAboutItem, otherwise MaterialAboutCard
    public final int classId;

    public ServerAdapterDiffUtil(int classId) {
        this.classId = classId;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        boolean isEqual;
        switch (this.classId) {
            case 0:
                V2ray v2ray = (V2ray) oldItem;
                V2ray v2ray2 = (V2ray) newItem;
                // Every listed field has to match, so a change in status, selection, connection or
                // ISP data alone makes the row count as changed.
                isEqual = On.areEqual(v2ray.getConfig(), v2ray2.getConfig()) && On.areEqual(v2ray.getStatus(), v2ray2.getStatus()) && On.areEqual(v2ray.getDefault(), v2ray2.getDefault()) && On.areEqual(v2ray.getFlag(), v2ray2.getFlag()) && On.areEqual(v2ray.getName(), v2ray2.getName()) && On.areEqual(v2ray.getConnected(), v2ray2.getConnected()) && On.areEqual(v2ray.isPremium(), v2ray2.isPremium()) && On.areEqual(v2ray.getSelected(), v2ray2.getSelected()) && On.areEqual(v2ray.isPremiumServer(), v2ray2.isPremiumServer()) && On.areEqual(v2ray.getAllIsp(), v2ray2.getAllIsp());
                break;
            case 1:
                MaterialAboutItem materialAboutItem = (MaterialAboutItem) oldItem;
                MaterialAboutItem materialAboutItem2 = (MaterialAboutItem) newItem;
                return materialAboutItem.getDetailString().equals(materialAboutItem2.getDetailString());
            default:
                MaterialAboutCard materialAboutCard = (MaterialAboutCard) oldItem;
                MaterialAboutCard materialAboutCard2 = (MaterialAboutCard) newItem;
                // Computed first but only returned after the item check, so differing item lists
                // override a matching string form.
                boolean equals = materialAboutCard.toString().equals(materialAboutCard2.toString());
                ArrayList oldItems = materialAboutCard.items;
                // Different item counts mean changed contents, e.g. 3 items against 4 returns
                // false before any texts are compared.
                if (oldItems.size() == materialAboutCard2.items.size()) {
                    for (int i = 0; i < oldItems.size(); i++) {
                        // Items are compared by position: with 3 items each, a different detail
                        // text at index 1 returns false straight away.
                        if (!((MaterialAboutItem) oldItems.get(i)).getDetailString().equals(((MaterialAboutItem) materialAboutCard2.items.get(i)).getDetailString())) {
                            return false;
                        }
                    }
                    // All item texts matched, so the card's string comparison decides the result.
                    return equals;
                }
                return false;
        }
        return isEqual;
    }

    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        boolean areEqual;
        switch (this.classId) {
            case 0:
                V2ray v2ray = (V2ray) oldItem;
                V2ray v2ray2 = (V2ray) newItem;
                // Two V2ray entries with the same config count as one item even if name or status
                // differ, so the row is updated in place rather than replaced.
                areEqual = On.areEqual(v2ray.getConfig(), v2ray2.getConfig());
                break;
            case 1:
                MaterialAboutItem materialAboutItem = (MaterialAboutItem) oldItem;
                MaterialAboutItem materialAboutItem2 = (MaterialAboutItem) newItem;
                // Ids are compared with equals, so two separate id objects with equal values still
                // match.
                return materialAboutItem.id.equals(materialAboutItem2.id);
            default:
                MaterialAboutCard materialAboutCard = (MaterialAboutCard) oldItem;
                MaterialAboutCard materialAboutCard2 = (MaterialAboutCard) newItem;
                return materialAboutCard.id.equals(materialAboutCard2.id);
        }
        return areEqual;
    }
}
