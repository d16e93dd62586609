/*
 * Binds the layout_license resource: a LinearLayout root holding one CoordinatorLayout used as a
 * fragment holder. The inflate overloads inflate the layout and hand the result to bind, which
 * checks for the single required child and builds the instance around it.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout fragmentHolder;

  private LayoutLicenseBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout fragmentHolder) {
    this.rootView = rootView;
    this.fragmentHolder = fragmentHolder;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; a non-null parent only provides layout
    // params here, and attachment happens by addView, which needs a non-null parent when the flag
    // is true.
    View root = inflater.inflate(R.layout.layout_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLicenseBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // With one required child the id variable can only hold R.id.fragment_holder when the block is
    // left, so that is the only name the exception can report.
    missingId: {
      id = R.id.fragment_holder;
      CoordinatorLayout fragmentHolder = (CoordinatorLayout) RegexKt.findChildViewById(rootView, id);
      if (fragmentHolder == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException for any other root type.
      return new LayoutLicenseBinding((LinearLayout) rootView, fragmentHolder);
    }
    // getResourceName converts the id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
