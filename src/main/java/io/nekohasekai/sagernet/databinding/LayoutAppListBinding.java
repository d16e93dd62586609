/*
 * Holds typed references to the views of the layout_app_list layout, so callers reach them without
 * repeated id lookups. inflate builds the view tree from R.layout.layout_app_list and hands its
 * root to bind. bind looks up each of the eight child views by id, stops at the first one not
 * found, and otherwise passes them all with the root to the private constructor. The root must be
 * a CoordinatorLayout, since bind casts it to that type. Instances come only from bind or inflate,
 * so every public field refers to a view that was found.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutAppListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so the root's declared type stays CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionLearnMore;

  @NonNull
  public final LinearLayout hintNekoPlugin;

  @NonNull
  public final FastScrollRecyclerView list;

  @NonNull
  public final LinearLayout loading;

  @NonNull
  public final TextInputEditText search;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final Chip showSystemApps;

  @NonNull
  public final MaterialToolbar toolbar;

  private LayoutAppListBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionLearnMore,
      @NonNull LinearLayout hintNekoPlugin, @NonNull FastScrollRecyclerView list,
      @NonNull LinearLayout loading, @NonNull TextInputEditText search,
      @NonNull LinearLayout searchLayout, @NonNull Chip showSystemApps,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.actionLearnMore = actionLearnMore;
    this.hintNekoPlugin = hintNekoPlugin;
    this.list = list;
    this.loading = loading;
    this.search = search;
    this.searchLayout = searchLayout;
    this.showSystemApps = showSystemApps;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one, and the tree stays detached until
    // the caller adds getRoot() to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while attaching is left to the branch below. When attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.layout_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppListBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id first, and the lookups run in this fixed order. For example, if search
    // and toolbar were both absent, the first four succeed, id ends as R.id.search, and only
    // search is reported.
    missingId: {
      id = R.id.action_learn_more;
      Button actionLearnMore = (Button) RegexKt.findChildViewById(rootView, id);
      if (actionLearnMore == null) {
        break missingId;
      }

      id = R.id.hint_neko_plugin;
      LinearLayout hintNekoPlugin = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (hintNekoPlugin == null) {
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

      id = R.id.search_layout;
      LinearLayout searchLayout = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (searchLayout == null) {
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

      // Reached only when all eight lookups returned non-null. The cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new LayoutAppListBinding((CoordinatorLayout) rootView, actionLearnMore, hintNekoPlugin,
          list, loading, search, searchLayout, showSystemApps, toolbar);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
