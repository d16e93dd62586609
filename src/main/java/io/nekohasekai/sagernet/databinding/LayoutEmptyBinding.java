/*
 * Wraps a layout_empty tree whose root is a CoordinatorLayout and which has no looked-up children.
 * The same root object is exposed both through getRoot and as the fragmentHolder field.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import io.nekohasekai.sagernet.R;

public final class LayoutEmptyBinding {
    private final CoordinatorLayout rootView;

    public final CoordinatorLayout fragmentHolder;

    private LayoutEmptyBinding(CoordinatorLayout rootView, CoordinatorLayout fragmentHolder) {
        this.rootView = rootView;
        this.fragmentHolder = fragmentHolder;
    }

    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Unlike the bindings that search for children, this one only checks the given view for null,
     * throwing with the message rootView, and then casts it; a root that is not a
     * CoordinatorLayout fails with ClassCastException.
     */
    public static LayoutEmptyBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;

        return new LayoutEmptyBinding((CoordinatorLayout) view, coordinatorLayout);
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
