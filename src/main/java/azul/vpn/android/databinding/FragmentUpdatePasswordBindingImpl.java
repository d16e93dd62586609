/*
 * Binds the update-password layout to UpdatePassViewModel by giving each of the three text fields
 * a text watcher that emits its text into the matching flow. One OnTextChanged object per field
 * carries a source id (1 email, 2 password, 3 confirmation) and reports to
 * _internalCallbackOnTextChanged, which routes by that id. Dirty flags track pending work. The
 * constructor marks bit 0x2 and requests a rebind, and executeBindings clears the flags and
 * attaches the watchers only when 0x2 is set. Setting a new view model alone therefore does not
 * reattach them.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import azul.ui.login.updateinfo.UpdatePassViewModel;
import azul.vpn.android.R;
import azul.vpn.android.generated.callback.OnTextChanged;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FragmentUpdatePasswordBindingImpl extends FragmentUpdatePasswordBinding implements OnTextChanged.Listener {

    /**
     * Maps views that have ids but no binding expressions to their slot in the array mapBindings
     * fills. Slots 0 to 3 hold the root and the three edit texts.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tilEmail, 4);
        sViewsWithIds.put(R.id.tilPass, 5);
        sViewsWithIds.put(R.id.tilConfirmPass, 6);
        sViewsWithIds.put(R.id.btnSignIn, 7);
    }
    public final OnTextChanged mCallback10;
    public final OnTextChanged mCallback11;
    public final OnTextChanged mCallback9;

    public FragmentUpdatePasswordBindingImpl(@Nullable View root) {
        // 8 is the number of slots, indexes 0 to 7.
        this(root, mapBindings(null, root, 8, null, sViewsWithIds));
    }
    private FragmentUpdatePasswordBindingImpl(View root, Object[] objects) {
        // Argument order follows the base constructor: objects[1] is the email field, [2] the
        // password, [3] the confirmation, [4] to [6] their input layouts and [7] the button.
        super(null/* mBindingComponent */, root, (MaterialButton) objects[7],
            (TextInputEditText) objects[3], (TextInputEditText) objects[1],
            (TextInputEditText) objects[2], (TextInputLayout) objects[6],
            (TextInputLayout) objects[4], (TextInputLayout) objects[5]
        );
        this.etConfirmPass.setTag(null);
        this.etEmail.setTag(null);
        this.etPass.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        setRootTag(root);
        // These source ids must match the cases in _internalCallbackOnTextChanged; swapping them
        // would send password text into the email flow.
        mCallback10 = new OnTextChanged(2, this);
        mCallback11 = new OnTextChanged(3, this);
        mCallback9 = new OnTextChanged(1, this);
        // Sets flag 0x2 and schedules a rebind; that pass is what attaches the three watchers.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Read under the same lock the writers take, so a flag set on another thread is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: a pending 0x1 is dropped, and
                // executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is BR.viewModel; any other id is not set and returns false, telling the caller this
        // layout has no such variable.
        if (2 == variableId) {
            setViewModel((UpdatePassViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable UpdatePassViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Only 0x1 is set, and executeBindings has no work for it, because the watchers read
            // mViewModel at each text change rather than at bind time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared together under the lock, so a flag set during this pass
        // waits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Watchers attach only when 0x2 is set, as after invalidateAll, not on each view-model
        // change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPass, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback11, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback9, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.etPass, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback10, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence s) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                UpdatePassViewModel viewModel = mViewModel;

                // With no view model set yet, typed text is dropped rather than queued.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    MutableSharedFlow<String> emailFlowItems = viewModel.getEmailFlowItems();
                    if (emailFlowItems != null) {
                        // tryEmit is used because this runs on the UI thread outside any
                        // coroutine, where the suspending emit cannot be called.
                        emailFlowItems.tryEmit(String.valueOf(s));
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                UpdatePassViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    MutableSharedFlow<String> passFlowItems = viewModel.getPassFlowItems();
                    if (passFlowItems != null) {
                        // Same path as the email case, into the password flow.
                        passFlowItems.tryEmit(String.valueOf(s));
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                UpdatePassViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    MutableSharedFlow<String> confirmPassFlowItems = viewModel.getConfirmPassFlowItems();
                    if (confirmPassFlowItems != null) {
                        // Same path again, into the confirmation flow.
                        confirmPassFlowItems.tryEmit(String.valueOf(s));
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
