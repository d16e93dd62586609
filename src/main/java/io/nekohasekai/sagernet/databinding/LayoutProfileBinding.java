/*
 * Binds the layout_profile resource, whose root is a MaterialCardView. The binding exposes the
 * profile's text fields, the edit, remove and share icons, and several container layouts. inflate
 * goes through bind. bind assigns the root to the content field without a lookup, then resolves
 * every other child in a fixed order. The first one missing ends binding with an exception naming
 * its id.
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
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutProfileBinding implements ViewBinding {
  /**
   * Refers to the same card as the content field, since bind passes the root cast once for both.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout container;

  /**
   * Never looked up: bind sets it to the root card, so it equals getRoot.
   */
  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final LinearLayout contentLin;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final TextView profileAddress;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final TextView profileStatus;

  @NonNull
  public final TextView profileType;

  @NonNull
  public final AppCompatImageView remove;

  @NonNull
  public final LinearLayout selectedView;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final AppCompatImageView shareIcon;

  @NonNull
  public final LinearLayout shareLayer;

  @NonNull
  public final TextView trafficText;

  private LayoutProfileBinding(@NonNull MaterialCardView rootView, @NonNull LinearLayout container,
      @NonNull MaterialCardView content, @NonNull LinearLayout contentLin,
      @NonNull AppCompatImageView edit, @NonNull TextView profileAddress,
      @NonNull TextView profileName, @NonNull TextView profileStatus, @NonNull TextView profileType,
      @NonNull AppCompatImageView remove, @NonNull LinearLayout selectedView,
      @NonNull LinearLayout share, @NonNull AppCompatImageView shareIcon,
      @NonNull LinearLayout shareLayer, @NonNull TextView trafficText) {
    this.rootView = rootView;
    this.container = container;
    this.content = content;
    this.contentLin = contentLin;
    this.edit = edit;
    this.profileAddress = profileAddress;
    this.profileName = profileName;
    this.profileStatus = profileStatus;
    this.profileType = profileType;
    this.remove = remove;
    this.selectedView = selectedView;
    this.share = share;
    this.shareIcon = shareIcon;
    this.shareLayer = shareLayer;
    this.trafficText = trafficText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false, so a non-null parent only supplies layout params; attaching
    // happens by addView below, which requires a parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Lookups follow field order and the first null leaves the block with id still set; e.g. if
    // container, content_lin and edit are found but profile_address is not, the message names
    // R.id.profile_address and no later view is checked.
    missingId: {
      id = R.id.container;
      LinearLayout container = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // No lookup and no change to id: the root itself is the content card, so a root that is not
      // a MaterialCardView throws ClassCastException here instead of the missing-view error.
      MaterialCardView content = (MaterialCardView) rootView;

      id = R.id.content_lin;
      LinearLayout contentLin = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (contentLin == null) {
        break missingId;
      }

      id = R.id.edit;
      // edit and remove are cast to AppCompatImageView; a view of another class under those ids
      // throws ClassCastException rather than being reported missing.
      AppCompatImageView edit = (AppCompatImageView) RegexKt.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.profile_address;
      TextView profileAddress = (TextView) RegexKt.findChildViewById(rootView, id);
      if (profileAddress == null) {
        break missingId;
      }

      id = R.id.profile_name;
      TextView profileName = (TextView) RegexKt.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profile_status;
      TextView profileStatus = (TextView) RegexKt.findChildViewById(rootView, id);
      if (profileStatus == null) {
        break missingId;
      }

      id = R.id.profile_type;
      TextView profileType = (TextView) RegexKt.findChildViewById(rootView, id);
      if (profileType == null) {
        break missingId;
      }

      id = R.id.remove;
      AppCompatImageView remove = (AppCompatImageView) RegexKt.findChildViewById(rootView, id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.selected_view;
      LinearLayout selectedView = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (selectedView == null) {
        break missingId;
      }

      // share is a LinearLayout container, separate from the shareIcon image view and the
      // share_layer layout; each needs its own id in the layout.
      id = R.id.share;
      LinearLayout share = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // This id is spelled shareIcon in camel case, unlike its neighbours such as share_layer, and
      // must match the layout's id exactly.
      id = R.id.shareIcon;
      AppCompatImageView shareIcon = (AppCompatImageView) RegexKt.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_layer;
      LinearLayout shareLayer = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (shareLayer == null) {
        break missingId;
      }

      id = R.id.traffic_text;
      TextView trafficText = (TextView) RegexKt.findChildViewById(rootView, id);
      if (trafficText == null) {
        break missingId;
      }

      // content is passed twice, as the root and as the content field, so both refer to the same
      // card view cast once from rootView.
      return new LayoutProfileBinding(content, container, content, contentLin, edit, profileAddress,
          profileName, profileStatus, profileType, remove, selectedView, share, shareIcon,
          shareLayer, trafficText);
    }
    // getResourceName expands the id left by the break into its package:id/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
