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
    }

    public ActivityMainVBindingImpl(@Nullable Object bindingComponent, @NonNull View root, DrawerLayout drawerLayout, AppCompatImageView ivLogout, AppCompatImageView ivShare, AppCompatImageView ivSupport, TextView tvTitle, TextView tvVer, WebView webview) {
        super(bindingComponent, root, drawerLayout, ivLogout, ivShare, ivSupport, tvTitle, tvVer, webview);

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
