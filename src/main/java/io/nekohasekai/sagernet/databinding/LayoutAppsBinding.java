/*
 * Holds typed references to the layout_apps view tree, whose root is a CoordinatorLayout, for code
 * that needs its chips, chip group, search field, list, loading view and toolbar. inflate creates
 * the tree from R.layout.layout_apps and passes the root to bind. bind looks up ten children by id
 * in a fixed order and reaches the private constructor only if every one is found. Any absent view
 * ends binding with a NullPointerException that names the first missing id, so a caller never gets
 * an instance with a null field.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputEditText;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutAppsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Chip appProxyModeBypass;

  @NonNull
  public final Chip appProxyModeDisable;

  @NonNull
  public final Chip appProxyModeOn;

  @NonNull
  public final Chip autoSelectProxyApps;

  @NonNull
  public final ChipGroup bypassGroup;

  @NonNull
  public final FastScrollRecyclerView list;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final Chip showSystemApps;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutAppsBinding(@NonNull CoordinatorLayout rootView, @NonNull Chip appProxyModeBypass,
      @NonNull Chip appProxyModeDisable, @NonNull Chip appProxyModeOn,
      @NonNull Chip autoSelectProxyApps, @NonNull ChipGroup bypassGroup,
      @NonNull FastScrollRecyclerView list, @NonNull LinearLayout loading,
      @NonNull TextInputEditText search, @NonNull Chip showSystemApps,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appProxyModeBypass = appProxyModeBypass;
    this.appProxyModeDisable = appProxyModeDisable;
    this.appProxyModeOn = appProxyModeOn;
    this.autoSelectProxyApps = autoSelectProxyApps;
    this.bypassGroup = bypassGroup;
    this.list = list;
    this.loading = loading;
    this.search = search;
    this.showSystemApps = showSystemApps;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must place getRoot() in a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the root is added by
    // addView, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.layout_apps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // For example, if bypassGroup were absent, the four chip lookups succeed, id is set to
    // R.id.bypassGroup, and the break skips the remaining five lookups and the constructor.
    missingId: {
      // The ids come in two spellings: camelCase constants such as R.id.appProxyModeBypass and
      // snake_case ones such as R.id.show_system_apps. An id renamed in the layout must still
      // match the constant used here.
      id = R.id.appProxyModeBypass;
      Chip appProxyModeBypass = (Chip) RegexKt.findChildViewById(rootView, id);
      if (appProxyModeBypass == null) {
        break missingId;
      }

      id = R.id.appProxyModeDisable;
      Chip appProxyModeDisable = (Chip) RegexKt.findChildViewById(rootView, id);
      if (appProxyModeDisable == null) {
        break missingId;
      }

      id = R.id.appProxyModeOn;
      Chip appProxyModeOn = (Chip) RegexKt.findChildViewById(rootView, id);
      if (appProxyModeOn == null) {
        break missingId;
      }

      id = R.id.autoSelectProxyApps;
      Chip autoSelectProxyApps = (Chip) RegexKt.findChildViewById(rootView, id);
      if (autoSelectProxyApps == null) {
        break missingId;
      }

      id = R.id.bypassGroup;
      ChipGroup bypassGroup = (ChipGroup) RegexKt.findChildViewById(rootView, id);
      if (bypassGroup == null) {
        break missingId;
      }

      id = R.id.list;
      FastScrollRecyclerView list = (FastScrollRecyclerView) RegexKt.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearLayout loading = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.search;
      TextInputEditText search = (TextInputEditText) RegexKt.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.show_system_apps;
      Chip showSystemApps = (Chip) RegexKt.findChildViewById(rootView, id);
      if (showSystemApps == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) RegexKt.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a missing view is reported before a
      // wrong root type would be.
      return new LayoutAppsBinding((CoordinatorLayout) rootView, appProxyModeBypass,
          appProxyModeDisable, appProxyModeOn, autoSelectProxyApps, bypassGroup, list, loading,
          search, showSystemApps, toolbar);
    }
    // getResourceName needs a valid resource id, and every path here sets id to an R.id constant
    // before breaking.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
