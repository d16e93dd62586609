/*
 * Binds the list-testing progress layout: a LinearLayout root with two TextViews, now_testing and
 * progress, and a CircularProgressIndicator. bind looks the three children up in a fixed order and
 * builds the binding only when all are found. The inflate overloads create the view tree first and
 * delegate to bind.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

@SuppressWarnings("unused")
public final class LayoutProgressListBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView nowTesting;

    @NonNull public final TextView progress;

    @NonNull public final CircularProgressIndicator progressCircular;

    private LayoutProgressListBinding(@NonNull LinearLayout rootView, @NonNull TextView nowTesting, @NonNull TextView progress, @NonNull CircularProgressIndicator progressCircular) {
        this.rootView = rootView;
        this.nowTesting = nowTesting;
        this.progress = progress;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the view is added to parent afterwards,
        // which must then be non-null.
        View root = inflater.inflate(R.layout.layout_progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgressListBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order now_testing, progress, progress_circular, and the first null
        // breaks out. For example, if only progress is absent, now_testing succeeds, the error
        // names progress, and progress_circular is never looked up.
        missingId: {
            TextView nowTesting = (TextView) RegexKt.findChildViewById(rootView, R.id.now_testing);
            if (nowTesting == null) {
                id = R.id.now_testing;
                break missingId;
            }

            TextView progress = (TextView) RegexKt.findChildViewById(rootView, R.id.progress);
            if (progress == null) {
                id = R.id.progress;
                break missingId;
            }

            CircularProgressIndicator progressCircular = (CircularProgressIndicator) RegexKt.findChildViewById(rootView, R.id.progress_circular);
            if (progressCircular == null) {
                id = R.id.progress_circular;
                break missingId;
            }

            // The root is cast to LinearLayout here, so a root of another type fails with
            // ClassCastException even when all three children exist.
            return new LayoutProgressListBinding((LinearLayout) rootView, nowTesting, progress, progressCircular);
        }
        // Reached only through a break; id then holds the first missing ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
