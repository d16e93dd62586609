/*
 * Creates the concrete binding for the same layout. mapBindings walks the inflated view tree once
 * and fills a 15-slot array using the static id table, and the private constructor casts the slots
 * into the parent's fields. The layout has no variables, so the rebinding cycle reduces to
 * setting, testing and clearing mDirtyFlags under the instance lock.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import azul.vpn.android.R;

import com.google.android.material.button.MaterialButton;

public final class BottomSheetCountryBindingImpl extends BottomSheetCountryBinding  {

    /**
     * Maps each view id to its array slot. Slot 0 is kept for the root, which becomes
     * rootBottomSheet.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clHeader, 1);
        sViewsWithIds.put(R.id.vCollapsing, 2);
        sViewsWithIds.put(R.id.pbCurrentConfig, 3);
        sViewsWithIds.put(R.id.ivMainFlag, 4);
        sViewsWithIds.put(R.id.tvCurrentServerName, 5);
        sViewsWithIds.put(R.id.tvCurrentServerSubName, 6);
        sViewsWithIds.put(R.id.tvIsFree, 7);
        sViewsWithIds.put(R.id.ivRefresh, 8);
        sViewsWithIds.put(R.id.ivArrow, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.rvServers, 11);
        sViewsWithIds.put(R.id.btnUpdate, 12);
        sViewsWithIds.put(R.id.imageView4, 13);
        sViewsWithIds.put(R.id.pbNewConfigId, 14);
    }

    public BottomSheetCountryBindingImpl(@NonNull View root) {
        // 15 slots: the root plus the fourteen ids above.
        this(root, mapBindings(null, root, 15, null, sViewsWithIds));
    }
    private BottomSheetCountryBindingImpl(View root, Object[] b) {
        // Arguments pair with slots by the table; for example, btnUpdate comes first but reads
        // slot 12, and rootBottomSheet reads slot 0.
        super(null, root, (MaterialButton) b[12], (ConstraintLayout) b[1],
                (ImageView) b[13], (ImageView) b[9], (AppCompatImageView) b[4],
                (ImageView) b[8], (ProgressBar) b[3], (ProgressBar) b[14],
                (ConstraintLayout) b[0], (RecyclerView) b[11],
                (TextView) b[5], (TextView) b[6],
                (TextView) b[7], (View) b[2],
                (View) b[10]);
        this.mDirtyFlags = -1L;
        // Clears the root's layout tag before setRootTag stores this binding on it.
        this.rootBottomSheet.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is nonzero after invalidateAll until executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags;
}
