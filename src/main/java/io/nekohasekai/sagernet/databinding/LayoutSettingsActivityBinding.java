/*
 * Binds the settings activity layout: a LinearLayout root with a RecyclerView configuration_list
 * and a FragmentContainerView settings. bind finds both children in that order and throws an error
 * naming the first one that is absent. inflate builds the tree and hands it to bind.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

@SuppressWarnings("unused")
public final class LayoutSettingsActivityBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    /**
     * Typed as a plain RecyclerView here, unlike the FastScrollRecyclerView bound under the same
     * field name in LayoutProfileListBinding.
     */
    @NonNull public final RecyclerView configurationList;

    @NonNull public final FragmentContainerView settings;

    private LayoutSettingsActivityBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView configurationList, @NonNull FragmentContainerView settings) {
        this.rootView = rootView;
        this.configurationList = configurationList;
        this.settings = settings;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSettingsActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent shapes layout params without attaching; attaching follows only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.layout_settings_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSettingsActivityBinding bind(@NonNull View rootView) {
        int id;
        // If configuration_list is missing, settings is never looked up and the error names
        // configuration_list.
        missingId: {
            RecyclerView configurationList = (RecyclerView) RegexKt.findChildViewById(rootView, R.id.configuration_list);
            if (configurationList == null) {
                id = R.id.configuration_list;
                break missingId;
            }

            FragmentContainerView settings = (FragmentContainerView) RegexKt.findChildViewById(rootView, R.id.settings);
            if (settings == null) {
                id = R.id.settings;
                break missingId;
            }

            // The root is cast last, so a wrong root type surfaces as ClassCastException only once
            // both children were found.
            return new LayoutSettingsActivityBinding((LinearLayout) rootView, configurationList, settings);
        }
        // Reached only by a break, with id set to the first child not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
