/*
 * Binds the progress loader dialog layout in the same way as the profile binding but keeps no view
 * references. mapBindings fills four slots from the ID table, and only the root in slot 0 is used.
 * The single dirty flag is set by invalidateAll and cleared by executeBindings, which has nothing
 * else to apply.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import azul.vpn.android.R;

public final class DialogProgressLoaderBindingImpl extends DialogProgressLoaderBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageEldLogo, 1);
        sViewsWithIds.put(R.id.tv3, 2);
        sViewsWithIds.put(R.id.pbSplashProgress, 3);
    }

    public DialogProgressLoaderBindingImpl(@NonNull View root) {
        // The size 4 covers the root at index 0 plus the three mapped IDs at indexes 1 to 3.
        this(root, ViewDataBinding.mapBindings(null, root, 4, null, sViewsWithIds));
    }
    private DialogProgressLoaderBindingImpl(View root, Object[] bindings) {
        // Passes 0 as the observed field count, which matches onFieldChange always returning
        // false.
        super(null, root, 0);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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
        // Returns true for any variable ID without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
