/*
 * Binds the progress layout: a LinearLayout root holding one required TextView with id content.
 * inflate builds the view tree and hands it to bind, which looks up that child and either returns
 * the binding or throws an error naming the absent ID.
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

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

@SuppressWarnings("unused")
public final class LayoutProgressBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final TextView content;

    private LayoutProgressBinding(@NonNull LinearLayout rootView, @NonNull TextView content) {
        this.rootView = rootView;
        this.content = content;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only shapes the layout params; when attachToParent is
        // true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.layout_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutProgressBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup record its ID and jump past the return straight
        // to the throw below.
        missingId: {
            TextView content = (TextView) RegexKt.findChildViewById(rootView, R.id.content);
            if (content == null) {
                id = R.id.content;
                break missingId;
            }

            return new LayoutProgressBinding((LinearLayout) rootView, content);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message reads
        // like Missing required view with ID: <package>:id/content.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
