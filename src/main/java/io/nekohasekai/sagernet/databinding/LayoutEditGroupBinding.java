/*
 * Holds typed references to six children of the layout_edit_group tree, namely a MaterialCheckBox,
 * a MaterialCardView, two TextInputLayouts and two TextInputEditTexts, together with the
 * LinearLayout root. inflate produces the tree and hands it to bind, which must find every child
 * before a binding is created.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutEditGroupBinding {
    private final LinearLayout rootView;

    public final MaterialCheckBox deduplication;

    public final MaterialCardView deduplicationCard;

    public final TextInputLayout groupLinksLayout;

    public final TextInputEditText groupName;

    public final TextInputLayout groupNameLayout;

    public final TextInputEditText groupSubscriptionLink;

    private LayoutEditGroupBinding(LinearLayout rootView, MaterialCheckBox deduplication, MaterialCardView deduplicationCard, TextInputLayout groupLinksLayout, TextInputEditText groupName, TextInputLayout groupNameLayout, TextInputEditText groupSubscriptionLink) {
        this.rootView = rootView;
        this.deduplication = deduplication;
        this.deduplicationCard = deduplicationCard;
        this.groupLinksLayout = groupLinksLayout;
        this.groupName = groupName;
        this.groupNameLayout = groupNameLayout;
        this.groupSubscriptionLink = groupSubscriptionLink;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Children are resolved in the order deduplication, deduplication_card, group_links_layout,
     * group_name, group_name_layout, group_subscription_link; the nested checks stop at the first
     * null and fall through to the single throw below. Because id is updated just before each
     * lookup, a tree lacking only group_name is reported as missing group_name, even though
     * group_links_layout, found earlier, is fine.
     */
    public static LayoutEditGroupBinding bind(View view) {
        int id = R.id.deduplication;
        MaterialCheckBox deduplication = RegexKt.findChildViewById(view, id);
        if (deduplication != null) {
            id = R.id.deduplication_card;
            MaterialCardView deduplicationCard = RegexKt.findChildViewById(view, id);
            if (deduplicationCard != null) {
                id = R.id.group_links_layout;
                TextInputLayout groupLinksLayout = RegexKt.findChildViewById(view, id);
                if (groupLinksLayout != null) {
                    id = R.id.group_name;
                    TextInputEditText groupName = RegexKt.findChildViewById(view, id);
                    if (groupName != null) {
                        id = R.id.group_name_layout;
                        TextInputLayout groupNameLayout = RegexKt.findChildViewById(view, id);
                        if (groupNameLayout != null) {
                            id = R.id.group_subscription_link;
                            TextInputEditText groupSubscriptionLink = RegexKt.findChildViewById(view, id);
                            if (groupSubscriptionLink != null) {
                                return new LayoutEditGroupBinding((LinearLayout) view, deduplication, deduplicationCard, groupLinksLayout, groupName, groupNameLayout, groupSubscriptionLink);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; getResourceName turns the numeric id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static LayoutEditGroupBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The overload without a parent passes null and false here, producing a detached tree; calling
     * this one with a null parent and attachToParent true fails at addView.
     */
    public static LayoutEditGroupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_edit_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public View getRoot_2() {
        return getRoot();
    }
}
