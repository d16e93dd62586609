/*
 * Exposes the views of one layout as final typed fields: two containers, four image views, two
 * progress bars, a RecyclerView, three text views, a button and two plain views. A generated
 * subclass finds each view once and passes it to the constructor. After that, callers use these
 * fields and never search the view tree again.
 */
package azul.vpn.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class BottomSheetCountryBinding extends ViewDataBinding {
  public final MaterialButton btnUpdate;

  public final ConstraintLayout clHeader;

  public final ImageView imageView4;

  public final ImageView ivArrow;

  public final AppCompatImageView ivMainFlag;

  public final ImageView ivRefresh;

  public final ProgressBar pbCurrentConfig;

  public final ProgressBar pbNewConfigId;

  public final ConstraintLayout rootBottomSheet;

  public final RecyclerView rvServers;

  public final TextView tvCurrentServerName;

  public final TextView tvCurrentServerSubName;

  public final TextView tvIsFree;

  public final View vCollapsing;

  public final View view1;

  /**
   * Parameters follow alphabetical field order, not layout order, so the subclass must cast each
   * lookup slot to the matching position. Swapping two arguments of the same type, such as the two
   * ProgressBars, still compiles but wires up the wrong view.
   */
  public BottomSheetCountryBinding(Object _bindingComponent, View _root,
      MaterialButton btnUpdate, ConstraintLayout clHeader, ImageView imageView4, ImageView ivArrow,
      AppCompatImageView ivMainFlag, ImageView ivRefresh, ProgressBar pbCurrentConfig,
      ProgressBar pbNewConfigId, ConstraintLayout rootBottomSheet,
      RecyclerView rvServers, TextView tvCurrentServerName, TextView tvCurrentServerSubName,
      TextView tvIsFree, View vCollapsing, View view1) {
    // Zero means there are no observed data fields, so no change listeners are created.
    super(_bindingComponent, _root, 0);
    this.btnUpdate = btnUpdate;
    this.clHeader = clHeader;
    this.imageView4 = imageView4;
    this.ivArrow = ivArrow;
    this.ivMainFlag = ivMainFlag;
    this.ivRefresh = ivRefresh;
    this.pbCurrentConfig = pbCurrentConfig;
    this.pbNewConfigId = pbNewConfigId;
    this.rootBottomSheet = rootBottomSheet;
    this.rvServers = rvServers;
    this.tvCurrentServerName = tvCurrentServerName;
    this.tvCurrentServerSubName = tvCurrentServerSubName;
    this.tvIsFree = tvIsFree;
    this.vCollapsing = vCollapsing;
    this.view1 = view1;
  }
}
