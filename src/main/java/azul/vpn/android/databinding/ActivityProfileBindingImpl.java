/*
 * Builds the profile screen's binding from an inflated view tree and keeps a single dirty flag for
 * it. The static table gives each tagged view ID an index into the array that mapBindings fills.
 * The private constructor casts chosen slots into the base class fields, tags the root and then
 * marks itself dirty. With no variables or observed fields, executeBindings only clears the flag
 * and applies nothing.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import azul.vpn.android.R;

import com.appbroker.roundedimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Index 0 is taken by the root, so IDs start at 1, and the 20 passed to mapBindings is one
        // more than the highest index, 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonBack, 1);
        sViewsWithIds.put(R.id.gl_start, 2);
        sViewsWithIds.put(R.id.gl_end, 3);
        sViewsWithIds.put(R.id.gl_top, 4);
        sViewsWithIds.put(R.id.gl_middle, 5);
        sViewsWithIds.put(R.id.tvPayment, 6);
        sViewsWithIds.put(R.id.tvDesc, 7);
        sViewsWithIds.put(R.id.cvImage, 8);
        sViewsWithIds.put(R.id.cv_report, 9);
        sViewsWithIds.put(R.id.tvFollowing, 10);
        sViewsWithIds.put(R.id.tvFollowers, 11);
        sViewsWithIds.put(R.id.tvPosts, 12);
        sViewsWithIds.put(R.id.pb, 13);
        sViewsWithIds.put(R.id.ivImage, 14);
        sViewsWithIds.put(R.id.cvInput, 15);
        sViewsWithIds.put(R.id.tilId, 16);
        sViewsWithIds.put(R.id.etId, 17);
        sViewsWithIds.put(R.id.btnSearch, 18);
        sViewsWithIds.put(R.id.webview, 19);
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public ActivityProfileBindingImpl(@NonNull View root) {
        this(root, ViewDataBinding.mapBindings(null, root, 20, null, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects; for example the table maps
        // R.id.btnSearch to 18, so bindings[18] becomes btnSearch, and changing an index in the
        // table without changing the matching cast puts the wrong view in a field.
        super(null, root, (MaterialButton) bindings[18], (LinearLayoutCompat) bindings[1], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[15], (TextInputEditText) bindings[17], (RoundedImageView) bindings[14], (TextInputLayout) bindings[16], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[12], (WebView) bindings[19]);
        // Slot 0 is the root, cast to FrameLayout; its tag is cleared and setRootTag then stores
        // this binding on the root so it can be found from the view.
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, so a run only resets the flag to 0, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the writers take, so a change made on another thread is
            // seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending; 1 is the only bit this binding sets.
                mDirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable ID and never stores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled and no rebind is requested.
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
