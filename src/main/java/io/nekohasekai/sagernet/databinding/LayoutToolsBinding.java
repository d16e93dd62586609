/*
 * Binds the tools screen: a LinearLayout root with a ViewPager2 tools_pager and a TabLayout
 * tools_tab. bind checks the pager before the tab and returns the binding only when both exist.
 * inflate creates the tree and delegates to bind.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

@SuppressWarnings("unused")
public final class LayoutToolsBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final ViewPager2 toolsPager;

    @NonNull public final TabLayout toolsTab;

    private LayoutToolsBinding(@NonNull LinearLayout rootView, @NonNull ViewPager2 toolsPager, @NonNull TabLayout toolsTab) {
        this.rootView = rootView;
        this.toolsPager = toolsPager;
        this.toolsTab = toolsTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutToolsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params only; the view is attached below on request, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_tools, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutToolsBinding bind(@NonNull View rootView) {
        int id;
        // A missing tools_pager is reported even when tools_tab is also absent, since the pager is
        // checked first.
        missingId: {
            ViewPager2 toolsPager = (ViewPager2) RegexKt.findChildViewById(rootView, R.id.tools_pager);
            if (toolsPager == null) {
                id = R.id.tools_pager;
                break missingId;
            }

            TabLayout toolsTab = (TabLayout) RegexKt.findChildViewById(rootView, R.id.tools_tab);
            if (toolsTab == null) {
                id = R.id.tools_tab;
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new LayoutToolsBinding((LinearLayout) rootView, toolsPager, toolsTab);
        }
        // Reached only by a break; id holds the ID of the child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
