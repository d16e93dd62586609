/*
 * Binds the layout_group_item tree, whose root is a MaterialCardView, and holds typed references
 * to eight children: two AppCompatImageViews, four TextViews, a MaterialButton and a
 * LinearProgressIndicator. inflate produces the tree from the layout resource and passes it to
 * bind, which finds all eight or throws. The root card is stored twice, as the private rootView
 * and as the public content field.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutGroupItemBinding {
    private final MaterialCardView rootView;

    public final MaterialCardView content;

    public final AppCompatImageView edit;

    public final TextView groupName;

    public final TextView groupStatus;

    public final TextView groupTraffic;

    public final MaterialButton groupUpdate;

    public final TextView groupUser;

    public final AppCompatImageView options;

    public final LinearProgressIndicator subscriptionUpdateProgress;

    private LayoutGroupItemBinding(MaterialCardView rootView, MaterialCardView content, AppCompatImageView edit, TextView groupName, TextView groupStatus, TextView groupTraffic, MaterialButton groupUpdate, TextView groupUser, AppCompatImageView options, LinearProgressIndicator subscriptionUpdateProgress) {
        this.rootView = rootView;
        this.content = content;
        this.edit = edit;
        this.groupName = groupName;
        this.groupStatus = groupStatus;
        this.groupTraffic = groupTraffic;
        this.groupUpdate = groupUpdate;
        this.groupUser = groupUser;
        this.options = options;
        this.subscriptionUpdateProgress = subscriptionUpdateProgress;
    }

    public MaterialCardView getRoot() {
        return rootView;
    }

    public static LayoutGroupItemBinding bind(View view) {
        // The root is cast before any lookup, so a view that is not a MaterialCardView fails with
        // ClassCastException even if it has no children at all; the cast result then serves as
        // both rootView and content.
        MaterialCardView content = (MaterialCardView) view;
        // Lookups follow the order edit, group_name, group_status, group_traffic, group_update,
        // group_user, options, subscription_update_progress, each nested in the previous success.
        // id is reassigned just before each one, so the throw reports the first child that came
        // back null; for a tree missing only options, the message names options.
        int id = R.id.edit;
        AppCompatImageView edit = RegexKt.findChildViewById(view, id);
        if (edit != null) {
            id = R.id.group_name;
            TextView groupName = RegexKt.findChildViewById(view, id);
            if (groupName != null) {
                id = R.id.group_status;
                TextView groupStatus = RegexKt.findChildViewById(view, id);
                if (groupStatus != null) {
                    id = R.id.group_traffic;
                    TextView groupTraffic = RegexKt.findChildViewById(view, id);
                    if (groupTraffic != null) {
                        id = R.id.group_update;
                        MaterialButton groupUpdate = RegexKt.findChildViewById(view, id);
                        if (groupUpdate != null) {
                            id = R.id.group_user;
                            TextView groupUser = RegexKt.findChildViewById(view, id);
                            if (groupUser != null) {
                                id = R.id.options;
                                AppCompatImageView options = RegexKt.findChildViewById(view, id);
                                if (options != null) {
                                    id = R.id.subscription_update_progress;
                                    LinearProgressIndicator subscriptionUpdateProgress = RegexKt.findChildViewById(view, id);
                                    if (subscriptionUpdateProgress != null) {
                                        // Every argument here is non-null, since reaching this
                                        // line means all eight checks passed; callers can rely on
                                        // each public field being set.
                                        return new LayoutGroupItemBinding(content, content, edit, groupName, groupStatus, groupTraffic, groupUpdate, groupUser, options, subscriptionUpdateProgress);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutGroupItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutGroupItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches, so bind receives the inflated card itself rather than parent;
        // when attachToParent is true the card is then added to parent, which must therefore be
        // non-null.
        View root = inflater.inflate(R.layout.layout_group_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
