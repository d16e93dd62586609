/*
 * Binds the layout_network resource: two buttons and a TextView under a LinearLayout root. The
 * inflate overloads load the layout and pass it to bind. bind checks each child in order, and the
 * first one missing stops binding with an exception that names it.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutNetworkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button stunTest;

  @NonNull
  public final Button warpGenerate;

  /**
   * The field name wrapLicense comes from the view id R.id.wrap_license, not from the warpGenerate
   * spelling; the two must stay in step with the layout.
   */
  @NonNull
  public final TextView wrapLicense;

  private LayoutNetworkBinding(@NonNull LinearLayout rootView, @NonNull Button stunTest,
      @NonNull Button warpGenerate, @NonNull TextView wrapLicense) {
    this.rootView = rootView;
    this.stunTest = stunTest;
    this.warpGenerate = warpGenerate;
    this.wrapLicense = wrapLicense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; a non-null parent only supplies layout params, and
    // addView below does the attaching, so a true flag requires a parent.
    View root = inflater.inflate(R.layout.layout_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNetworkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Order is stunTest, warpGenerate, wrap_license; e.g. if the first two are present and
    // wrap_license is absent, id holds R.id.wrap_license at the break and that name is reported.
    missingId: {
      id = R.id.stunTest;
      Button stunTest = (Button) RegexKt.findChildViewById(rootView, id);
      if (stunTest == null) {
        break missingId;
      }

      id = R.id.warpGenerate;
      Button warpGenerate = (Button) RegexKt.findChildViewById(rootView, id);
      if (warpGenerate == null) {
        break missingId;
      }

      id = R.id.wrap_license;
      TextView wrapLicense = (TextView) RegexKt.findChildViewById(rootView, id);
      if (wrapLicense == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new LayoutNetworkBinding((LinearLayout) rootView, stunTest, warpGenerate, wrapLicense);
    }
    // getResourceName expands the last assigned id into its package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
