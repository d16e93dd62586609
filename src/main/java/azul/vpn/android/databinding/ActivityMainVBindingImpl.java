/*
 * Creates the concrete binding. mapBindings walks the inflated view tree once and fills an array
 * whose slots the static table assigns, and the private constructor casts chosen slots into the
 * parent's fields. The layout has no variables or expressions, so the rebinding cycle only sets,
 * tests and clears mDirtyFlags under the instance lock.
 */
package azul.vpn.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.drawerlayout.widget.DrawerLayout;

import azul.vpn.android.R;

public final class ActivityMainVBindingImpl extends ActivityMainVBinding  {

    /**
     * Slot 0 is the root, so the ids here start at 1. glStart, glEnd and navMain get slots but are
     * never passed on to the parent.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.glStart, 1);
        sViewsWithIds.put(R.id.glEnd, 2);
        sViewsWithIds.put(R.id.tvTitle, 3);
        sViewsWithIds.put(R.id.tvVer, 4);
        sViewsWithIds.put(R.id.ivLogout, 5);
        sViewsWithIds.put(R.id.ivSupport, 6);
        sViewsWithIds.put(R.id.ivShare, 7);
        sViewsWithIds.put(R.id.navMain, 8);
        sViewsWithIds.put(R.id.webview, 9);
        sViewsWithIds.put(R.id.ivSignalStatus, 10);
    }

    public ActivityMainVBindingImpl(@NonNull View root) {
        // 11 is the slot count: the root at 0 plus the ten ids above.
        this(root, mapBindings(null, root, 11, null, sViewsWithIds));
    }
    private ActivityMainVBindingImpl(View root, Object[] b) {
        // Cast indices follow the table, not argument order; for example, ivLogout is slot 5 and
        // ivSignalStatus is slot 10.
        super(null, root, (DrawerLayout) b[0], (AppCompatImageView) b[5], (AppCompatImageView) b[7], (AppCompatImageView) b[10], (AppCompatImageView) b[6], (TextView) b[3], (TextView) b[4], (WebView) b[9]);
        // Any nonzero value means work is pending; invalidateAll below replaces this -1 with 1.
        this.mDirtyFlags = -1L;
        this.drawerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is the whole update.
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
