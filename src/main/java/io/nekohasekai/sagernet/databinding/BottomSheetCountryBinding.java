/*
 * Declares the data-binding contract for the bottom_sheet_country layout as thirteen view fields:
 * the header, flag, server name texts, free label, refresh and arrow icons, progress bar, server
 * list, update button and two plain views. A subclass supplies the views through the constructor.
 * Every inflate overload funnels into ViewDataBinding.inflateInternal with this layout's ID, and
 * both bind overloads funnel into ViewDataBinding.bind and cast the result to this type.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import io.nekohasekai.sagernet.R;

public abstract class BottomSheetCountryBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnUpdate;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final AppCompatImageView ivMainFlag;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final ProgressBar pbCurrentConfig;

  @NonNull
  public final ConstraintLayout rootBottomSheet;

  @NonNull
  public final RecyclerView rvServers;

  @NonNull
  public final TextView tvCurrentServerName;

  @NonNull
  public final TextView tvCurrentServerSubName;

  @NonNull
  public final TextView tvIsFree;

  @NonNull
  public final View vCollapsing;

  @NonNull
  public final View view1;

  /**
   * Receives views that have already been found; _localFieldCount goes to the superclass as the
   * number of observable fields this binding tracks.
   */
  public BottomSheetCountryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnUpdate, ConstraintLayout clHeader, ImageView ivArrow,
      AppCompatImageView ivMainFlag, ImageView ivRefresh, ProgressBar pbCurrentConfig,
      ConstraintLayout rootBottomSheet, RecyclerView rvServers, TextView tvCurrentServerName,
      TextView tvCurrentServerSubName, TextView tvIsFree, View vCollapsing, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpdate = btnUpdate;
    this.clHeader = clHeader;
    this.ivArrow = ivArrow;
    this.ivMainFlag = ivMainFlag;
    this.ivRefresh = ivRefresh;
    this.pbCurrentConfig = pbCurrentConfig;
    this.rootBottomSheet = rootBottomSheet;
    this.rvServers = rvServers;
    this.tvCurrentServerName = tvCurrentServerName;
    this.tvCurrentServerSubName = tvCurrentServerSubName;
    this.tvIsFree = tvIsFree;
    this.vCollapsing = vCollapsing;
    this.view1 = view1;
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the deprecated two-argument overload with a null component, which means no parent and
    // no attachment.
    return inflate(inflater, null);
  }

  @NonNull
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds a null component so that every path reaches inflateInternal with the same four inputs.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.bottom_sheet_country and lets the data binding library build the concrete
    // binding, passing component through unchanged.
    return ViewDataBinding.<BottomSheetCountryBinding>inflateInternal(inflater, R.layout.bottom_sheet_country, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BottomSheetCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with a null root and attachment off, so the layout is not placed
    // in any parent.
    return ViewDataBinding.<BottomSheetCountryBinding>inflateInternal(inflater, R.layout.bottom_sheet_country, null, false, component);
  }

  public static BottomSheetCountryBinding bind(@NonNull View view) {
    // The view must be the root of a bottom_sheet_country layout, because the layout ID passed
    // below selects which binding type is built.
    return bind(view, null);
  }

  @Deprecated
  public static BottomSheetCountryBinding bind(@NonNull View view, @Nullable Object component) {
    return (BottomSheetCountryBinding)bind(component, view, R.layout.bottom_sheet_country);
  }
}
