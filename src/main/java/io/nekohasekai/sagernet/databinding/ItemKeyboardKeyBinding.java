/*
 * Binds the item_keyboard_key layout, whose root is itself the TextView exposed as itemTitle. bind
 * therefore does no child lookup and only casts the root. The inflate overloads inflate the layout
 * unattached and add it to the parent when asked.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

public final class ItemKeyboardKeyBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemTitle;

  private ItemKeyboardKeyBinding(@NonNull TextView rootView, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyboardKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_keyboard_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyboardKeyBinding bind(@NonNull View rootView) {
    // Checks despite the annotation, so a null argument fails here with the parameter name in the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemTitle and the root are the same object, so a non-TextView root throws
    // ClassCastException.
    TextView itemTitle = (TextView) rootView;

    return new ItemKeyboardKeyBinding((TextView) rootView, itemTitle);
  }
}
