/*
 * Gives typed access to the layout_chain_settings tree: a fast-scroll list, a LinearLayout cell
 * and a FragmentContainerView, under a LinearLayout root. inflate builds the tree and passes the
 * root to bind. bind looks up the three children by id in order and constructs the binding only
 * when all are found. The first missing id ends binding with a NullPointerException that names it.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

public final class LayoutChainSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FastScrollRecyclerView configurationList;

  @NonNull
  public final LinearLayout listCell;

  /**
   * Holds the container view only; this class adds no fragment to it.
   */
  @NonNull
  public final FragmentContainerView settings;

  private LayoutChainSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull FastScrollRecyclerView configurationList, @NonNull LinearLayout listCell,
      @NonNull FragmentContainerView settings) {
    this.rootView = rootView;
    this.configurationList = configurationList;
    this.listCell = listCell;
    this.settings = settings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChainSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChainSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root, and attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_chain_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChainSettingsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // If list_cell were missing, id is R.id.list_cell at the break and settings is never looked
    // up.
    missingId: {
      id = R.id.configuration_list;
      FastScrollRecyclerView configurationList = (FastScrollRecyclerView) RegexKt.findChildViewById(rootView, id);
      if (configurationList == null) {
        break missingId;
      }

      id = R.id.list_cell;
      LinearLayout listCell = (LinearLayout) RegexKt.findChildViewById(rootView, id);
      if (listCell == null) {
        break missingId;
      }

      id = R.id.settings;
      FragmentContainerView settings = (FragmentContainerView) RegexKt.findChildViewById(rootView, id);
      if (settings == null) {
        break missingId;
      }

      return new LayoutChainSettingsBinding((LinearLayout) rootView, configurationList, listCell,
          settings);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
