/*
 * Concrete binding for item_server. The constructor collects views through mapBindings and a table
 * of twelve ids, passes six of them to the parent fields, tags the root and marks the binding
 * dirty. Dirty state lives in mDirtyFlags, guarded by synchronized(this). invalidateAll sets it
 * and requests a rebind, executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is nonzero. setVariable accepts only the dividerVisibility
 * id.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import azul.vpn.android.BR;
import azul.vpn.android.R;

public class ItemServerBindingImpl extends ItemServerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id maps to its slot in the bindings array, and slot 0 is left for the root view.
        // For example, R.id.tvCountry maps to 6, so bindings[6] becomes tvCountry.
        sViewsWithIds.put(R.id.clRoot, 1);
        sViewsWithIds.put(R.id.tvSubscription, 2);
        sViewsWithIds.put(R.id.ivMainFlag, 3);
        sViewsWithIds.put(R.id.laStatus, 4);
        sViewsWithIds.put(R.id.tvStatus, 5);
        sViewsWithIds.put(R.id.tvCountry, 6);
        sViewsWithIds.put(R.id.ivMCI, 7);
        sViewsWithIds.put(R.id.ivMTN, 8);
        sViewsWithIds.put(R.id.ivRightel, 9);
        sViewsWithIds.put(R.id.ivWifi, 10);
        sViewsWithIds.put(R.id.tvOperator, 11);
        sViewsWithIds.put(R.id.laP2, 12);
    }

    public ItemServerBindingImpl(@NonNull View root) {
        // 13 slots hold the root plus the twelve mapped ids. With a null sIncludes, no included
        // layouts are expanded.
        this(root, mapBindings(null, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemServerBindingImpl(View root, Object[] bindings) {
        super(null, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root CardView. Its plain tag is cleared before setRootTag links this
        // binding to the root view.
        this.cvRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier flags with a nonzero value, so hasPendingBindings stays
                // true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.dividerVisibility == variableId) {
            // The Boolean is unboxed here, so a null variable cannot be accepted.
            setDividerVisibility((Boolean) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDividerVisibility(boolean DividerVisibility) {
        // Only stores the value. No dirty bit is set and no rebind is requested.
        this.mDividerVisibility = DividerVisibility;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass, because no view expressions depend on
            // the variable.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
