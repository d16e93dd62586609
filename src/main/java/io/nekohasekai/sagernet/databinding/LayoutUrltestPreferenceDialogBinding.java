/*
 * Binds the URL test preference dialog layout: a ScrollView root with a LinearLayout
 * concurrent_layout, two TextInputEditText fields and a TextInputLayout. bind looks up
 * concurrent_layout, the platform edit ID, edit_concurrent and input_layout in that order, and
 * throws on the first one absent. inflate builds the view tree and delegates to bind.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

@SuppressWarnings("unused")
public final class LayoutUrltestPreferenceDialogBinding implements ViewBinding {
    @NonNull private final ScrollView rootView;

    @NonNull public final LinearLayout concurrentLayout;

    /**
     * Bound under the platform ID android.R.id.edit rather than an app resource ID.
     */
    @NonNull public final TextInputEditText edit;

    @NonNull public final TextInputEditText editConcurrent;

    @NonNull public final TextInputLayout inputLayout;

    private LayoutUrltestPreferenceDialogBinding(@NonNull ScrollView rootView, @NonNull LinearLayout concurrentLayout, @NonNull TextInputEditText edit, @NonNull TextInputEditText editConcurrent, @NonNull TextInputLayout inputLayout) {
        this.rootView = rootView;
        this.concurrentLayout = concurrentLayout;
        this.edit = edit;
        this.editConcurrent = editConcurrent;
        this.inputLayout = inputLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutUrltestPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutUrltestPreferenceDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only shapes the layout params; attachToParent true
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.layout_urltest_preference_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutUrltestPreferenceDialogBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup stores its ID and jumps to the throw. For example, with
        // edit_concurrent and input_layout both missing, the message names edit_concurrent.
        missingId: {
            LinearLayout concurrentLayout = (LinearLayout) RegexKt.findChildViewById(rootView, R.id.concurrent_layout);
            if (concurrentLayout == null) {
                id = R.id.concurrent_layout;
                break missingId;
            }

            // The layout must give this view the id @android:id/edit; an app-defined id named edit
            // has a different value and would not be found here.
            TextInputEditText edit = (TextInputEditText) RegexKt.findChildViewById(rootView, android.R.id.edit);
            if (edit == null) {
                id = android.R.id.edit;
                break missingId;
            }

            TextInputEditText editConcurrent = (TextInputEditText) RegexKt.findChildViewById(rootView, R.id.edit_concurrent);
            if (editConcurrent == null) {
                id = R.id.edit_concurrent;
                break missingId;
            }

            TextInputLayout inputLayout = (TextInputLayout) RegexKt.findChildViewById(rootView, R.id.input_layout);
            if (inputLayout == null) {
                id = R.id.input_layout;
                break missingId;
            }

            // The ScrollView cast comes after all four lookups, so a wrong root type throws
            // ClassCastException only then.
            return new LayoutUrltestPreferenceDialogBinding((ScrollView) rootView, concurrentLayout, edit, editConcurrent, inputLayout);
        }
        // For the platform ID, getResourceName yields a name in the android package, such as
        // android:id/edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
