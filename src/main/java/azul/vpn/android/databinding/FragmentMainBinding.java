/*
 * Declares the main screen's binding: final references to its views, filled once through the
 * constructor, plus a nested BottomSheetCountryBinding for the included bottom sheet. A concrete
 * subclass locates the views and passes them in by position, and callers then read the fields
 * directly. No variables are declared here. The constructor reserves one local observable field,
 * which the subclass uses to watch the nested binding.
 */
package azul.vpn.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import azul.ui.customviews.RipplePulseLayout;
import azul.ui.customviews.ShadowView;

public abstract class FragmentMainBinding extends ViewDataBinding {
  /**
   * This is the binding of the included bottom sheet, not a plain view. Its binding pass,
   * invalidation and lifecycle owner are driven from the subclass.
   */
  @NonNull
  public final BottomSheetCountryBinding bottomSheetCountry;

  @NonNull
  public final SwitchCompat cbConnectType;

  @NonNull
  public final LinearLayoutCompat connectType;

  @NonNull
  public final ImageView ivConnectStatus;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final RipplePulseLayout layoutRipplepulse;

  @NonNull
  public final LinearLayoutCompat llConnectStatus;

  @NonNull
  public final LinearLayoutCompat llSpeed;

  @NonNull
  public final ProgressBar pbIp;

  @NonNull
  public final ProgressBar pbPlan;

  @NonNull
  public final LinearLayoutCompat profileDownloader;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView sData;

  @NonNull
  public final TextView sExpiration;

  @NonNull
  public final TextView sLimit;

  @NonNull
  public final TextView sPlan;

  @NonNull
  public final ShadowView shadowView;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadSpeed;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvFindServer;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPlanStatus;

  @NonNull
  public final TextView tvSelectedConfigName;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadSpeed;

  @NonNull
  public final TextView tvUploadUnit;

  /**
   * The argument order must match the subclass's call exactly. Every parameter after the first two
   * is passed by position and many share a type (for example, fifteen TextViews), so a swapped
   * argument still compiles.
   */
  public FragmentMainBinding(Object _bindingComponent, View _root,
      BottomSheetCountryBinding bottomSheetCountry, SwitchCompat cbConnectType,
      LinearLayoutCompat connectType, ImageView ivConnectStatus, ImageView ivFlag,
      RipplePulseLayout layoutRipplepulse, LinearLayoutCompat llConnectStatus,
      LinearLayoutCompat llSpeed, ProgressBar pbIp, ProgressBar pbPlan,
      LinearLayoutCompat profileDownloader, ProgressBar progressBar, TextView sData,
      TextView sExpiration, TextView sLimit, TextView sPlan, ShadowView shadowView,
      TextView textView5, TextView tvConnectStatus, TextView tvDownload, TextView tvDownloadSpeed,
      TextView tvDownloadUnit, TextView tvFindServer, TextView tvIp, TextView tvPlanStatus,
      TextView tvSelectedConfigName, TextView tvUpload, TextView tvUploadSpeed,
      TextView tvUploadUnit) {
    // The 1 is the number of local observable field ids. Id 0 is the nested bottom sheet binding,
    // which the subclass's onFieldChange handles.
    super(_bindingComponent, _root, 1);
    this.bottomSheetCountry = bottomSheetCountry;
    this.cbConnectType = cbConnectType;
    this.connectType = connectType;
    this.ivConnectStatus = ivConnectStatus;
    this.ivFlag = ivFlag;
    this.layoutRipplepulse = layoutRipplepulse;
    this.llConnectStatus = llConnectStatus;
    this.llSpeed = llSpeed;
    this.pbIp = pbIp;
    this.pbPlan = pbPlan;
    this.profileDownloader = profileDownloader;
    this.progressBar = progressBar;
    this.sData = sData;
    this.sExpiration = sExpiration;
    this.sLimit = sLimit;
    this.sPlan = sPlan;
    this.shadowView = shadowView;
    this.textView5 = textView5;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDownload = tvDownload;
    this.tvDownloadSpeed = tvDownloadSpeed;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvFindServer = tvFindServer;
    this.tvIp = tvIp;
    this.tvPlanStatus = tvPlanStatus;
    this.tvSelectedConfigName = tvSelectedConfigName;
    this.tvUpload = tvUpload;
    this.tvUploadSpeed = tvUploadSpeed;
    this.tvUploadUnit = tvUploadUnit;
  }
}
