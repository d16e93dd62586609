/*
 * Creates the concrete binding. mapBindings fills a 9-slot array from the static id table, and the
 * constructor keeps only the button, the email field and its input layout. Besides the dirty-flag
 * cycle, setVariable routes one variable id to setViewModel, which stores the model for
 * getViewModel to return.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import azul.ui.login.forgotpass.ForgotPasswordViewModel;
import azul.vpn.android.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentForgotPasswordBindingImpl extends FragmentForgotPasswordBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the NestedScrollView root. The guides, tvLogin and btnForgotPassword get slots
        // but are not kept.
        sViewsWithIds.put(R.id.gl_start, 1);
        sViewsWithIds.put(R.id.gl_end, 2);
        sViewsWithIds.put(R.id.gl_top, 3);
        sViewsWithIds.put(R.id.tvLogin, 4);
        sViewsWithIds.put(R.id.tilEmail, 5);
        sViewsWithIds.put(R.id.etEmail, 6);
        sViewsWithIds.put(R.id.btnForgotPassword, 7);
        sViewsWithIds.put(R.id.btnReset, 8);
    }

    public FragmentForgotPasswordBindingImpl(@NonNull View root) {
        // 9 is the slot count: the root plus the eight ids above.
        this(root, ViewDataBinding.mapBindings(null, root, 9, null, sViewsWithIds));
    }
    private FragmentForgotPasswordBindingImpl(View root, Object[] bindings) {
        // Casts slots 8, 6 and 5 to match the parent's argument order.
        super(null, root, (MaterialButton) bindings[8], (TextInputEditText) bindings[6], (TextInputLayout) bindings[5]);
        ((NestedScrollView) bindings[0]).setTag(null);
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; invalidateAll overwrites it
        // with 2 and schedules a rebind.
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
                mDirtyFlags = 2;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, telling the caller that this binding does not own that
        // variable.
        if (2 == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
        // Only stores the model. executeBindings reads nothing from it, so no view changes follow.
        this.mViewModel = ViewModel;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
