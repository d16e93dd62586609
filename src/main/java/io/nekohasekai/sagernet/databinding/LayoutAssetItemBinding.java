/*
 * Gives typed access to the views of one layout_asset_item card: two text views, a button, a
 * linear progress indicator and the card itself. inflate builds the card from
 * R.layout.layout_asset_item and hands it to bind. bind looks up the four children by id and takes
 * the root card as content. A child that cannot be found makes bind throw a NullPointerException
 * carrying that id's resource name, so no instance exists with a missing view.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutAssetItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView assetName;

  @NonNull
  public final TextView assetStatus;

  /**
   * Refers to the root card, the same object getRoot returns.
   */
  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final MaterialButton rulesUpdate;

  @NonNull
  public final LinearProgressIndicator subscriptionUpdateProgress;

  private LayoutAssetItemBinding(@NonNull MaterialCardView rootView, @NonNull TextView assetName,
      @NonNull TextView assetStatus, @NonNull MaterialCardView content,
      @NonNull MaterialButton rulesUpdate,
      @NonNull LinearProgressIndicator subscriptionUpdateProgress) {
    this.rootView = rootView;
    this.assetName = assetName;
    this.assetStatus = assetStatus;
    this.content = content;
    this.rulesUpdate = rulesUpdate;
    this.subscriptionUpdateProgress = subscriptionUpdateProgress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAssetItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The same as inflate(inflater, null, false): no layout params from a parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAssetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_asset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAssetItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, if asset_status and rules_update were both absent, asset_name succeeds and id
    // becomes R.id.asset_status. The break then skips the rest, and only asset_status appears in
    // the message.
    missingId: {
      id = R.id.asset_name;
      TextView assetName = (TextView) RegexKt.findChildViewById(rootView, id);
      if (assetName == null) {
        break missingId;
      }

      id = R.id.asset_status;
      TextView assetStatus = (TextView) RegexKt.findChildViewById(rootView, id);
      if (assetStatus == null) {
        break missingId;
      }

      // This cast falls between the lookups, so a root that is not a MaterialCardView throws
      // ClassCastException before rules_update is looked up.
      MaterialCardView content = (MaterialCardView) rootView;

      id = R.id.rules_update;
      MaterialButton rulesUpdate = (MaterialButton) RegexKt.findChildViewById(rootView, id);
      if (rulesUpdate == null) {
        break missingId;
      }

      id = R.id.subscription_update_progress;
      LinearProgressIndicator subscriptionUpdateProgress = (LinearProgressIndicator) RegexKt.findChildViewById(rootView, id);
      if (subscriptionUpdateProgress == null) {
        break missingId;
      }

      return new LayoutAssetItemBinding((MaterialCardView) rootView, assetName, assetStatus, content,
          rulesUpdate, subscriptionUpdateProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
