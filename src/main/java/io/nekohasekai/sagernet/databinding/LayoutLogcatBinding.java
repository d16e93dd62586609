/*
 * Binds the layout_logcat resource: a ScrollView and a TextView under a LinearLayout root. inflate
 * builds the view tree and passes it to bind. bind finds the two children in order and keeps them,
 * together with the root, for as long as the instance lives.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutLogcatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field name scroolview follows the view id R.id.scroolview exactly; renaming one without
   * the other breaks the lookup.
   */
  @NonNull
  public final ScrollView scroolview;

  @NonNull
  public final TextView textview;

  private LayoutLogcatBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scroolview,
      @NonNull TextView textview) {
    this.rootView = rootView;
    this.scroolview = scroolview;
    this.textview = textview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLogcatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLogcatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; a non-null parent only supplies layout params, and
    // addView below does the attaching, so a true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_logcat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLogcatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // Order matters for error reporting: if scroolview is missing, the textview lookup never runs
    // and the message names R.id.scroolview even if textview is also absent.
    missingId: {
      id = R.id.scroolview;
      ScrollView scroolview = (ScrollView) RegexKt.findChildViewById(rootView, id);
      if (scroolview == null) {
        break missingId;
      }

      id = R.id.textview;
      TextView textview = (TextView) RegexKt.findChildViewById(rootView, id);
      if (textview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutLogcatBinding((LinearLayout) rootView, scroolview, textview);
    }
    // getResourceName produces the package:id/entry name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
