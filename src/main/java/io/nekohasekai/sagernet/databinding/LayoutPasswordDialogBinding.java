/*
 * Binds the layout_password_dialog resource: a ScrollView root holding a text input and a message
 * TextView. Both children are found by platform ids from android.R rather than the app's own R.
 * inflate goes through bind, which checks both children in order before building the instance.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutPasswordDialogBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Found under android.R.id.edit, so the layout must give the input field that platform id for
   * binding to succeed.
   */
  @NonNull
  public final TextInputEditText edit;

  @NonNull
  public final TextView message;

  private LayoutPasswordDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText edit, @NonNull TextView message) {
    this.rootView = rootView;
    this.edit = edit;
    this.message = message;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while a non-null parent still provides layout
    // params; attachment is by addView below and needs a parent when the flag is true.
    View root = inflater.inflate(R.layout.layout_password_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPasswordDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // If the input is missing, the message lookup never runs and android.R.id.edit is reported;
    // because these are platform ids, getResourceName yields names in the android:id/ namespace.
    missingId: {
      id = android.R.id.edit;
      TextInputEditText edit = (TextInputEditText) RegexKt.findChildViewById(rootView, id);
      if (edit == null) {
        break missingId;
      }

      // Also a platform id; the view found is cast to TextView, so a view of another class under
      // this id throws ClassCastException.
      id = android.R.id.message;
      TextView message = (TextView) RegexKt.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ScrollView.
      return new LayoutPasswordDialogBinding((ScrollView) rootView, edit, message);
    }
    // Reached only through a break, naming whichever of the two ids was being looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
