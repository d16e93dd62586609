/*
 * Binds the registration screen's email, password and confirm-password fields to a
 * RegisterViewModel. The constructor resolves views by index and builds three text-change
 * callbacks with ids 1 to 3. The first binding pass, triggered by the 0x2 flag from invalidateAll,
 * attaches them as text watchers. From then on, each edit is routed by callback id in
 * _internalCallbackOnTextChanged to one of the view model's shared flows. The dirty flags are
 * guarded by synchronizing on this and are shared by setViewModel, invalidateAll and
 * executeBindings.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import azul.ui.login.register.RegisterViewModel;
import azul.vpn.android.R;
import azul.vpn.android.generated.callback.OnTextChanged;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FragmentRegisterBindingImpl extends FragmentRegisterBinding implements OnTextChanged.Listener {

    /**
     * Slots 0 to 3 (the root and the three edit texts) are not listed here; the constructor clears
     * their tags after lookup.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gl_start, 4);
        sViewsWithIds.put(R.id.gl_end, 5);
        sViewsWithIds.put(R.id.gl_top, 6);
        sViewsWithIds.put(R.id.gl_middle, 7);
        sViewsWithIds.put(R.id.tvLogin, 8);
        sViewsWithIds.put(R.id.tilEmail, 9);
        sViewsWithIds.put(R.id.tilPass, 10);
        sViewsWithIds.put(R.id.tilConfirmPass, 11);
        sViewsWithIds.put(R.id.btnForgotPassword, 12);
        sViewsWithIds.put(R.id.btnSignIn, 13);
    }
    /**
     * Field names and ids differ: mCallback6 has id 1 (email), mCallback7 has id 2 (password) and
     * mCallback8 has id 3 (confirm). Only the id decides the routing.
     */
    public final OnTextChanged mCallback7;
    public final OnTextChanged mCallback8;
    public final OnTextChanged mCallback6;

    public FragmentRegisterBindingImpl(@Nullable View root) {
        // 14 is the array size, covering indexes 0 to 13.
        this(root, mapBindings(null, root, 14, null, sViewsWithIds));
    }
    private FragmentRegisterBindingImpl(View root, Object[] objects) {
        // Index 3 is etConfirmPass, 1 is etEmail and 2 is etPass. Indexes 9 to 11 are their
        // layouts, in email, pass, confirm order. The parameter order differs from the index
        // order, so keep positions in step with the superclass constructor.
        super(null/* mBindingComponent */, root, (MaterialButton) objects[13],
            (TextInputEditText) objects[3], (TextInputEditText) objects[1],
            (TextInputEditText) objects[2], (TextInputLayout) objects[11],
            (TextInputLayout) objects[9], (TextInputLayout) objects[10]
        );
        this.etConfirmPass.setTag(null);
        this.etEmail.setTag(null);
        this.etPass.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        setRootTag(root);
        // The callbacks are built before invalidateAll schedules the first pass, so the watchers
        // that pass attaches are non-null.
        mCallback7 = new OnTextChanged(2, this);
        mCallback8 = new OnTextChanged(3, this);
        mCallback6 = new OnTextChanged(1, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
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
                // Assigns rather than ORs, so only the watcher-attach bit 0x2 remains.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the view model variable id. Other ids change nothing and return false.
        if (2 == variableId) {
            setViewModel((RegisterViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable RegisterViewModel ViewModel) {
        // The callbacks read this field at each edit, so the new model receives text from the next
        // keystroke without bit 0x1 doing any work in executeBindings.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means bits set during the pass are kept for the
            // next pass.
            mDirtyFlags = 0;
        }
        // Watchers are attached only when 0x2 is set, not on each view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each watcher gets only an on-text-changed callback; the before, after and inverse
            // listeners are null.
            TextViewBindingAdapter.setTextWatcher(this.etConfirmPass, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback8, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback6, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.etPass, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback7, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence s) {
        // sourceId is the callback id from the constructor: 1 is email, 2 is password and 3 is
        // confirm password.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // A single read into a local keeps the null check and the use on the same view
                // model.
                RegisterViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    MutableSharedFlow<String> emailFlowItems = viewModel.getEmailFlowItems();
                    if (emailFlowItems != null) {
                        // tryEmit never suspends and its result is ignored, so a value the flow
                        // cannot take is dropped. A null sequence becomes the text "null".
                        emailFlowItems.tryEmit(String.valueOf(s));
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                RegisterViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // Password text goes to the view model's pass flow.
                    MutableSharedFlow<String> passFlowItems = viewModel.getPassFlowItems();
                    if (passFlowItems != null) {
                        passFlowItems.tryEmit(String.valueOf(s));
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                RegisterViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // No comparison with the password is made here; the confirm field's text is
                    // emitted on its own flow.
                    MutableSharedFlow<String> confirmPassFlowItems = viewModel.getConfirmPassFlowItems();
                    if (confirmPassFlowItems != null) {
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
