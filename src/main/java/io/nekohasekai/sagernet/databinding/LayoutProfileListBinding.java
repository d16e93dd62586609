/*
 * Wraps the inflated profile-list layout, whose root is itself a FastScrollRecyclerView, in a
 * ViewBinding. Callers go through inflate or bind. bind only casts the root, so configurationList
 * and getRoot return the same object, and no child lookup is done.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.nekohasekai.sagernet.R;

@SuppressWarnings("unused")
public final class LayoutProfileListBinding implements ViewBinding {
    @NonNull private final FastScrollRecyclerView rootView;

    @NonNull public final FastScrollRecyclerView configurationList;

    private LayoutProfileListBinding(@NonNull FastScrollRecyclerView rootView, @NonNull FastScrollRecyclerView configurationList) {
        this.rootView = rootView;
        this.configurationList = configurationList;
    }

    @Override
    @NonNull
    public FastScrollRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProfileListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProfileListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater can build layout params
        // from it without attaching the view. Attaching happens below only when asked, and
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.layout_profile_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProfileListBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails this cast with ClassCastException.
        FastScrollRecyclerView configurationList = (FastScrollRecyclerView) rootView;

        return new LayoutProfileListBinding((FastScrollRecyclerView) rootView, configurationList);
    }
}
