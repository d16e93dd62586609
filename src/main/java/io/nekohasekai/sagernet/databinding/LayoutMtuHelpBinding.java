/*
 * Binds the layout_mtu_help resource, whose root is a single TextView. That TextView is stored
 * both as the root and as the help field. bind only checks the root for null and casts it, since
 * no children are looked up.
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

public final class LayoutMtuHelpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView help;

  private LayoutMtuHelpBinding(@NonNull TextView rootView, @NonNull TextView help) {
    this.rootView = rootView;
    this.help = help;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMtuHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMtuHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives layout params without attaching; attachment is done by addView, so a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_mtu_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMtuHelpBinding bind(@NonNull View rootView) {
    // Converts a null argument into a NullPointerException named rootView, even though the
    // parameter is annotated NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The help field is the root itself; a root that is not a TextView throws ClassCastException
    // here.
    TextView help = (TextView) rootView;

    return new LayoutMtuHelpBinding((TextView) rootView, help);
  }
}
