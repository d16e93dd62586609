/*
 * Wraps the layout_config_settings view tree in an object holding a typed reference to its
 * settings FragmentContainerView, so callers reach it without repeated lookups. Either inflate
 * overload produces the tree and hands it to bind, which looks up that child and casts the root to
 * LinearLayout; bind can also be called on a tree inflated elsewhere.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentContainerView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutConfigSettingsBinding {
    private final LinearLayout rootView;

    public final FragmentContainerView settings;

    private LayoutConfigSettingsBinding(LinearLayout rootView, FragmentContainerView settings) {
        this.rootView = rootView;
        this.settings = settings;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Fails fast with a NullPointerException naming the resource id when the settings child comes
     * back null, instead of returning a binding with a null field.
     */
    public static LayoutConfigSettingsBinding bind(View view) {
        int id = R.id.settings;
        FragmentContainerView settings = RegexKt.findChildViewById(view, id);
        if (settings == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }

        return new LayoutConfigSettingsBinding((LinearLayout) view, settings);
    }

    public static LayoutConfigSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutConfigSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_config_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
