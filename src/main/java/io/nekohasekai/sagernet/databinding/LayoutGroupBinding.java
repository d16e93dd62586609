/*
 * Wraps the layout_group tree, holding its CoordinatorLayout root and the FastScrollRecyclerView
 * found under it as groupList. inflate builds the tree from the layout resource and passes it to
 * bind, which can also wrap a tree that was inflated elsewhere.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutGroupBinding {
    private final CoordinatorLayout rootView;

    public final FastScrollRecyclerView groupList;

    private LayoutGroupBinding(CoordinatorLayout rootView, FastScrollRecyclerView groupList) {
        this.rootView = rootView;
        this.groupList = groupList;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With a single required child there is no chain: a null lookup throws at once with the
     * group_list resource name, and the root is cast to CoordinatorLayout only after the child is
     * found.
     */
    public static LayoutGroupBinding bind(View view) {
        int id = R.id.group_list;
        FastScrollRecyclerView groupList = RegexKt.findChildViewById(view, id);
        if (groupList == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new LayoutGroupBinding((CoordinatorLayout) view, groupList);
    }

    public static LayoutGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
