/*
 * Binds the layout_debug tree, holding the two buttons found in it alongside the LinearLayout
 * root. The inflate overloads build the tree from the layout resource and delegate to bind, which
 * can also be used on its own and requires both buttons to be present.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutDebugBinding {
    private final LinearLayout rootView;

    public final Button debugCrash;

    public final Button resetSettings;

    private LayoutDebugBinding(LinearLayout rootView, Button debugCrash, Button resetSettings) {
        this.rootView = rootView;
        this.debugCrash = debugCrash;
        this.resetSettings = resetSettings;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutDebugBinding bind(View view) {
        // id is reassigned before each lookup, so when either lookup yields null the exception
        // below reports the id being sought at that point, for example reset_settings when only
        // debug_crash is found.
        int id = R.id.debug_crash;
        Button debugCrash = RegexKt.findChildViewById(view, id);
        if (debugCrash != null) {
            id = R.id.reset_settings;
            Button resetSettings = RegexKt.findChildViewById(view, id);
            if (resetSettings != null) {
                return new LayoutDebugBinding((LinearLayout) view, debugCrash, resetSettings);
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutDebugBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutDebugBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach fixed to false makes the call return the layout root rather than
        // the parent, which is what bind needs; attaching is then done by hand.
        View root = inflater.inflate(R.layout.layout_debug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
