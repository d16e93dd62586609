/*
 * Connects the login screen's views to a LoginViewModel. The constructor finds the views by index,
 * builds two text-change callbacks and schedules a first binding pass. That pass attaches the
 * callbacks as text watchers on the email and password fields. After that, each edit arrives in
 * _internalCallbackOnTextChanged, which reads the current view model and emits the field's text
 * into one of its shared flows. The dirty-flag long is guarded by synchronizing on this and is
 * shared by setViewModel, invalidateAll and executeBindings.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import azul.ui.login.LoginViewModel;
import azul.vpn.android.R;
import azul.vpn.android.generated.callback.OnTextChanged;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlinx.coroutines.flow.MutableSharedFlow;

public final class FragmentLoginBindingImpl extends FragmentLoginBinding implements OnTextChanged.Listener {

    /**
     * Maps layout view ids to slots in the array that mapBindings returns. Slots 0 to 2 (the root
     * scroll view and the two edit texts) are not listed here; the constructor clears their tags
     * after lookup.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.clRoot, 3);
        sViewsWithIds.put(R.id.gl_start, 4);
        sViewsWithIds.put(R.id.gl_end, 5);
        sViewsWithIds.put(R.id.gl_top, 6);
        sViewsWithIds.put(R.id.tvLogin, 7);
        sViewsWithIds.put(R.id.tilEmail, 8);
        sViewsWithIds.put(R.id.tilPassword, 9);
        sViewsWithIds.put(R.id.btnForgotPassword, 10);
        sViewsWithIds.put(R.id.tvPrivacy, 11);
        sViewsWithIds.put(R.id.btnSignIn, 12);
        sViewsWithIds.put(R.id.llOr, 13);
        sViewsWithIds.put(R.id.llGoogle, 14);
        sViewsWithIds.put(R.id.tvGoogleLogin, 15);
        sViewsWithIds.put(R.id.llOther, 16);
        sViewsWithIds.put(R.id.llOtherOptions, 17);
        sViewsWithIds.put(R.id.cvQR, 18);
        sViewsWithIds.put(R.id.tvIp, 19);
        sViewsWithIds.put(R.id.cvClipboard, 20);
        sViewsWithIds.put(R.id.llRegister, 21);
    }
    /**
     * The id given to each OnTextChanged picks the case in _internalCallbackOnTextChanged:
     * mCallback1 carries id 1 (email) and mCallback2 carries id 2 (password).
     */
    public final OnTextChanged mCallback2;
    public final OnTextChanged mCallback1;

    public FragmentLoginBindingImpl(@Nullable View root) {
        // 22 is the array size, covering indexes 0 to 21; 21 is the highest slot in sViewsWithIds.
        this(root, mapBindings(null, root, 22, null, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(View root, Object[] objects) {
        // Indexes must agree with sViewsWithIds and with the parameter order of the superclass
        // constructor. For example, 10 is btnForgotPassword, 12 is btnSignIn, and 1 and 2 are the
        // email and password fields.
        super(null/* mBindingComponent */, root, (AppCompatButton) objects[10],
            (MaterialButton) objects[12], (ConstraintLayout) objects[3],
            (MaterialCardView) objects[20], (MaterialCardView) objects[18],
            (TextInputEditText) objects[1], (TextInputEditText) objects[2],
            (ConstraintLayout) objects[14], (LinearLayoutCompat) objects[21],
            (TextInputLayout) objects[8], (TextInputLayout) objects[9]
        );
        // Clears the lookup tags on the bound edit texts and the root scroll view.
        this.etEmail.setTag(null);
        this.etPassword.setTag(null);
        ((NestedScrollView) objects[0]).setTag(null);
        setRootTag(root);
        // The callbacks exist before invalidateAll schedules the first pass, so that pass has
        // non-null watchers to attach.
        mCallback2 = new OnTextChanged(2, this);
        mCallback1 = new OnTextChanged(1, this);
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
                // Assigns rather than ORs, so only bit 0x2 remains. That bit makes executeBindings
                // attach the text watchers; a pending 0x1 bit is overwritten, and executeBindings
                // never reads 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for the view model. Any other id changes nothing and returns false.
        if (2 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(@Nullable LoginViewModel ViewModel) {
        // The text callbacks read this field at each edit, so a new view model receives text from
        // the next keystroke, even though executeBindings does no work for bit 0x1.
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
            // Copying and clearing the flags under the lock means a change made during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Watchers are attached only when 0x2 is set, that is after invalidateAll, and not on each
        // view-model change.
        if ((dirtyFlags & 0x2L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback1, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
            TextViewBindingAdapter.setTextWatcher(this.etPassword, (TextViewBindingAdapter.BeforeTextChanged) null, mCallback2, (TextViewBindingAdapter.AfterTextChanged) null, (InverseBindingListener) null);
        }
    }

    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence s) {
        // sourceId is the id given to OnTextChanged in the constructor: 1 routes email text and 2
        // routes password text.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                // Reading mViewModel into a local once keeps the null check and the use on the
                // same object, even if setViewModel runs in between.
                LoginViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    MutableSharedFlow<String> emailFlowItems = viewModel.getEmailFlowItems();
                    if (emailFlowItems != null) {
                        // tryEmit never suspends and its result is ignored, so a value the flow
                        // cannot take is dropped. String.valueOf turns a null sequence into the
                        // text "null".
                        emailFlowItems.tryEmit(String.valueOf(s));
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean viewModelJavaLangObjectNull = false;
                LoginViewModel viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    MutableSharedFlow<String> pinFlowItems = viewModel.getPinFlowItems();
                    if (pinFlowItems != null) {
                        // Same path as the email case, but the password field's text goes to the
                        // view model's pin flow.
                        pinFlowItems.tryEmit(String.valueOf(s));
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
