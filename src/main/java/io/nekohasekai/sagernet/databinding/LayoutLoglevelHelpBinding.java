/*
 * Binds the layout_loglevel_help resource, whose root is itself a TextView. No child lookups are
 * done. The same view serves as both the root and the help field, so bind cannot report a missing
 * view, only a null or wrongly typed root.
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

public final class LayoutLoglevelHelpBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView help;

  private LayoutLoglevelHelpBinding(@NonNull TextView rootView, @NonNull TextView help) {
    this.rootView = rootView;
    this.help = help;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoglevelHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoglevelHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by addView after inflation, so a true flag needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_loglevel_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoglevelHelpBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException labelled rootView,
    // despite the NonNull annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // help is the root itself, not a child; a root that is not a TextView fails here with
    // ClassCastException.
    TextView help = (TextView) rootView;

    // Root and help are the same object, so changing one changes what getRoot returns.
    return new LayoutLoglevelHelpBinding((TextView) rootView, help);
  }
}
