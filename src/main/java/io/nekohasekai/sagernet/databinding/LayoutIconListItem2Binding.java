/*
 * Binds the layout_icon_list_item_2 tree, holding an ImageView and two TextViews alongside the
 * LinearLayout root. Its children carry the platform's own android.R.id ids rather than ids from
 * the app's R class, while the layout resource itself comes from the app. inflate builds the tree
 * and passes it to bind.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutIconListItem2Binding {
    private final LinearLayout rootView;

    public final ImageView icon;

    public final TextView text1;

    public final TextView text2;

    private LayoutIconListItem2Binding(LinearLayout rootView, ImageView icon, TextView text1, TextView text2) {
        this.rootView = rootView;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Each lookup passes the android.R.id constant directly while id is kept in step with it, so
     * the exception names the framework id that failed; lookups go icon, then text1, then text2,
     * and stop at the first null.
     */
    public static LayoutIconListItem2Binding bind(View view) {
        int id = android.R.id.icon;
        ImageView icon = RegexKt.findChildViewById(view, android.R.id.icon);
        if (icon != null) {
            id = android.R.id.text1;
            TextView text1 = RegexKt.findChildViewById(view, android.R.id.text1);
            if (text1 != null) {
                id = android.R.id.text2;
                TextView text2 = RegexKt.findChildViewById(view, android.R.id.text2);
                if (text2 != null) {
                    return new LayoutIconListItem2Binding((LinearLayout) view, icon, text1, text2);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutIconListItem2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutIconListItem2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_icon_list_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
