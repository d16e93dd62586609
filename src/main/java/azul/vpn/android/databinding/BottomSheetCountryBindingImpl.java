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
    }

    public BottomSheetCountryBindingImpl(@Nullable Object bindingComponent, @NonNull View root, MaterialButton btnUpdate, ConstraintLayout clHeader, ImageView ivArrow, AppCompatImageView ivMainFlag, ProgressBar pbCurrentConfig, ConstraintLayout rootBottomSheet, RecyclerView rvServers, TextView tvCurrentServerName, TextView tvCurrentServerSubName, TextView tvIsFree, View vCollapsing, View view1) {
        super(bindingComponent, root, btnUpdate, clHeader, ivArrow, ivMainFlag, pbCurrentConfig, rootBottomSheet, rvServers, tvCurrentServerName, tvCurrentServerSubName, tvIsFree, vCollapsing, view1);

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
