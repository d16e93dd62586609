/*
 * Binds the layout_import resource to typed references: three backup check boxes under a
 * LinearLayout root. Both inflate overloads end in bind. A view that is already inflated can also
 * go to bind directly. bind resolves every child once, in a fixed order, and the returned instance
 * keeps those references unchanged.
 */
package io.nekohasekai.sagernet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import io.nekohasekai.sagernet.R;

import kotlin.text.RegexKt;

/**
 * Each field is final and filled only by the private constructor, so the only way to get an
 * instance is through bind, which has already checked that every view exists.
 */
public final class LayoutImportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox backupConfigurations;

  @NonNull
  public final CheckBox backupRules;

  @NonNull
  public final CheckBox backupSettings;

  private LayoutImportBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox backupConfigurations, @NonNull CheckBox backupRules,
      @NonNull CheckBox backupSettings) {
    this.rootView = rootView;
    this.backupConfigurations = backupConfigurations;
    this.backupRules = backupRules;
    this.backupSettings = backupSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflated root gets no layout params from a container and is
    // never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it never attaches the view itself, but a non-null
    // parent still supplies layout params; attaching is left to the explicit addView below, and a
    // true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.layout_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported.
    int id;
    // The lookups run in a fixed order, so only the first missing view is reported; e.g. if
    // backup_configurations is found but backup_rules is not, id still holds R.id.backup_rules
    // when the block is left.
    missingId: {
      id = R.id.backup_configurations;
      CheckBox backupConfigurations = (CheckBox) RegexKt.findChildViewById(rootView, id);
      if (backupConfigurations == null) {
        break missingId;
      }

      id = R.id.backup_rules;
      CheckBox backupRules = (CheckBox) RegexKt.findChildViewById(rootView, id);
      if (backupRules == null) {
        break missingId;
      }

      id = R.id.backup_settings;
      CheckBox backupSettings = (CheckBox) RegexKt.findChildViewById(rootView, id);
      if (backupSettings == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a LinearLayout; that case
      // is not turned into the missing-view message.
      return new LayoutImportBinding((LinearLayout) rootView, backupConfigurations, backupRules,
          backupSettings);
    }
    // Reached only through a break; getResourceName expands the numeric id into its full name
    // (package:id/entry) so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
