/*
 * Binds the layout_group_list tree, keeping its LinearLayout root together with a ViewPager2 and a
 * TabLayout found inside it. inflate builds the tree and hands it to bind, which requires both
 * children.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutGroupListBinding {
    private final LinearLayout rootView;

    public final ViewPager2 groupPager;

    public final TabLayout groupTab;

    private LayoutGroupListBinding(LinearLayout rootView, ViewPager2 groupPager, TabLayout groupTab) {
        this.rootView = rootView;
        this.groupPager = groupPager;
        this.groupTab = groupTab;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The pager is looked up before the tab, so a tree missing both reports group_pager; a tree
     * missing only the tab reports group_tab, because id was switched before that lookup.
     */
    public static LayoutGroupListBinding bind(View view) {
        int id = R.id.group_pager;
        ViewPager2 groupPager = RegexKt.findChildViewById(view, id);
        if (groupPager != null) {
            id = R.id.group_tab;
            TabLayout groupTab = RegexKt.findChildViewById(view, id);
            if (groupTab != null) {
                return new LayoutGroupListBinding((LinearLayout) view, groupPager, groupTab);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutGroupListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutGroupListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed to false keeps the returned view as the layout root for
        // bind; the manual addView below then covers attachToParent.
        View root = inflater.inflate(R.layout.layout_group_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
