/*
 * Wraps a layout_empty_route tree whose root is a MaterialCardView and which exposes no child
 * views, so the binding holds just the root.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sagernet.R;

public final class LayoutEmptyRouteBinding {
    private final MaterialCardView rootView;

    private LayoutEmptyRouteBinding(MaterialCardView rootView) {
        this.rootView = rootView;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * The only check is for a null view, which throws with the message rootView; any other view is
     * cast directly, so a root that is not a MaterialCardView raises ClassCastException.
     */
    public static LayoutEmptyRouteBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new LayoutEmptyRouteBinding((MaterialCardView) view);
    }

    public static LayoutEmptyRouteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutEmptyRouteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_empty_route, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same card as getRoot, typed as a plain View.
     */
    public View getRoot_2() {
        return getRoot();
    }
}
