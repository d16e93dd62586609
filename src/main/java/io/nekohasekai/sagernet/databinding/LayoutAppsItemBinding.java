/*
 * Binds the views of one layout_apps_item card, whose root is a MaterialCardView, to typed fields.
 * inflate creates the card from R.layout.layout_apps_item and calls bind. bind looks up the
 * button, two text views, the switch and the icon by id, and uses the root card itself as content.
 * If any lookup returns null, binding stops with a NullPointerException naming that id.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutAppsItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton button;

  /**
   * The same object as the root returned by getRoot; it is not looked up by id.
   */
  @NonNull
  public final MaterialCardView content;

  @NonNull
  public final TextView desc;

  @NonNull
  public final SwitchCompat itemcheck;

  @NonNull
  public final ImageView itemicon;

  @NonNull
  public final TextView title;

  private LayoutAppsItemBinding(@NonNull MaterialCardView rootView, @NonNull ImageButton button,
      @NonNull MaterialCardView content, @NonNull TextView desc, @NonNull SwitchCompat itemcheck,
      @NonNull ImageView itemicon, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.content = content;
    this.desc = desc;
    this.itemcheck = itemcheck;
    this.itemicon = itemicon;
    this.title = title;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the card is returned detached and the caller places it. With
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_apps_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.button;
      ImageButton button = (ImageButton) RegexKt.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // There is no lookup for content, so id still holds R.id.button here. This cast throws
      // ClassCastException at once if the root is not a MaterialCardView.
      MaterialCardView content = (MaterialCardView) rootView;

      id = R.id.desc;
      TextView desc = (TextView) RegexKt.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.itemcheck;
      SwitchCompat itemcheck = (SwitchCompat) RegexKt.findChildViewById(rootView, id);
      if (itemcheck == null) {
        break missingId;
      }

      id = R.id.itemicon;
      ImageView itemicon = (ImageView) RegexKt.findChildViewById(rootView, id);
      if (itemicon == null) {
        break missingId;
      }

      // title is checked last, so its id is reported only when every earlier view was found.
      id = R.id.title;
      TextView title = (TextView) RegexKt.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView and content both receive the same card.
      return new LayoutAppsItemBinding((MaterialCardView) rootView, button, content, desc,
          itemcheck, itemicon, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
