/*
 * Binds one route list item: a MaterialCardView root with a switch, edit and share controls, three
 * TextViews and a subscription icon. bind looks up eleven children by ID in a fixed order and
 * reuses the root itself as the content card. It then passes all of them, with the root, to the
 * private constructor. The first missing child stops the lookups and is reported by resource name
 * in a NullPointerException.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

@SuppressWarnings("unused")
public final class LayoutRouteItemBinding implements ViewBinding {
    @NonNull private final MaterialCardView rootView;

    @NonNull public final LinearLayout container;

    /**
     * Same object as the root view; bind fills it by casting rootView rather than by a lookup.
     */
    @NonNull public final MaterialCardView content;

    @NonNull public final LinearLayout contentLin;

    @NonNull public final AppCompatImageView edit;

    @NonNull public final SwitchCompat enable;

    @NonNull public final TextView profileName;

    @NonNull public final TextView profileType;

    @NonNull public final TextView routeOutbound;

    @NonNull public final LinearLayout share;

    @NonNull public final AppCompatImageView shareIcon;

    @NonNull public final LinearLayout shareLayer;

    @NonNull public final AppCompatImageView subscription;

    /**
     * Takes the root and each of the twelve public views in field order; only bind calls it, and
     * only after every lookup has succeeded.
     */
    private LayoutRouteItemBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout container, @NonNull MaterialCardView content, @NonNull LinearLayout contentLin, @NonNull AppCompatImageView edit, @NonNull SwitchCompat enable, @NonNull TextView profileName, @NonNull TextView profileType, @NonNull TextView routeOutbound, @NonNull LinearLayout share, @NonNull AppCompatImageView shareIcon, @NonNull LinearLayout shareLayer, @NonNull AppCompatImageView subscription) {
        this.rootView = rootView;
        this.container = container;
        this.content = content;
        this.contentLin = contentLin;
        this.edit = edit;
        this.enable = enable;
        this.profileName = profileName;
        this.profileType = profileType;
        this.routeOutbound = routeOutbound;
        this.share = share;
        this.shareIcon = shareIcon;
        this.shareLayer = shareLayer;
        this.subscription = subscription;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutRouteItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutRouteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only for layout params; the view is attached below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_route_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutRouteItemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup that returns null stores its ID and breaks to the throw, so later children
        // are not looked up. The order is container, content_lin, edit, enable, profile_name,
        // profile_type, route_outbound, share, shareIcon, share_layer, subscription.
        missingId: {
            LinearLayout container = (LinearLayout) RegexKt.findChildViewById(rootView, R.id.container);
            if (container == null) {
                id = R.id.container;
                break missingId;
            }

            // No lookup or null check for content: the root is used, and a root that is not a
            // MaterialCardView fails here with ClassCastException before content_lin is looked up.
            MaterialCardView content = (MaterialCardView) rootView;

            LinearLayout contentLin = (LinearLayout) RegexKt.findChildViewById(rootView, R.id.content_lin);
            if (contentLin == null) {
                id = R.id.content_lin;
                break missingId;
            }

            AppCompatImageView edit = (AppCompatImageView) RegexKt.findChildViewById(rootView, R.id.edit);
            if (edit == null) {
                id = R.id.edit;
                break missingId;
            }

            SwitchCompat enable = (SwitchCompat) RegexKt.findChildViewById(rootView, R.id.enable);
            if (enable == null) {
                id = R.id.enable;
                break missingId;
            }

            TextView profileName = (TextView) RegexKt.findChildViewById(rootView, R.id.profile_name);
            if (profileName == null) {
                id = R.id.profile_name;
                break missingId;
            }

            TextView profileType = (TextView) RegexKt.findChildViewById(rootView, R.id.profile_type);
            if (profileType == null) {
                id = R.id.profile_type;
                break missingId;
            }

            TextView routeOutbound = (TextView) RegexKt.findChildViewById(rootView, R.id.route_outbound);
            if (routeOutbound == null) {
                id = R.id.route_outbound;
                break missingId;
            }

            LinearLayout share = (LinearLayout) RegexKt.findChildViewById(rootView, R.id.share);
            if (share == null) {
                id = R.id.share;
                break missingId;
            }

            // This ID is shareIcon in camel case, unlike share_layer and the others, and must
            // match the layout's id exactly.
            AppCompatImageView shareIcon = (AppCompatImageView) RegexKt.findChildViewById(rootView, R.id.shareIcon);
            if (shareIcon == null) {
                id = R.id.shareIcon;
                break missingId;
            }

            LinearLayout shareLayer = (LinearLayout) RegexKt.findChildViewById(rootView, R.id.share_layer);
            if (shareLayer == null) {
                id = R.id.share_layer;
                break missingId;
            }

            AppCompatImageView subscription = (AppCompatImageView) RegexKt.findChildViewById(rootView, R.id.subscription);
            if (subscription == null) {
                id = R.id.subscription;
                break missingId;
            }

            // The root reaches the constructor twice: once cast here and once already held in
            // content.
            return new LayoutRouteItemBinding((MaterialCardView) rootView, container, content, contentLin, edit, enable, profileName, profileType, routeOutbound, share, shareIcon, shareLayer, subscription);
        }
        // Only reached by a break. For example, a layout lacking both edit and enable reports
        // edit, since edit is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
