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
  @NonNull
  public final BottomSheetCountryBinding bottomSheetCountry;

  @NonNull
  public final SwitchCompat cbConnectType;

  @NonNull
  public final LinearLayoutCompat connectType;

  @NonNull
  public final ImageView ivConnectStatus;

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
  public final ShadowView shadowView;

  @NonNull
  public final TextView tvConnectStatus;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvFindServer;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvPlanStatus;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadUnit;

  public FragmentMainBinding(Object _bindingComponent, View _root,
      BottomSheetCountryBinding bottomSheetCountry, SwitchCompat cbConnectType,
      LinearLayoutCompat connectType, ImageView ivConnectStatus,
      RipplePulseLayout layoutRipplepulse, LinearLayoutCompat llConnectStatus,
      LinearLayoutCompat llSpeed, ProgressBar pbIp, ProgressBar pbPlan,
      LinearLayoutCompat profileDownloader, ShadowView shadowView, TextView tvConnectStatus,
      TextView tvDownload, TextView tvDownloadUnit, TextView tvFindServer, TextView tvIp,
      TextView tvPlanStatus, TextView tvUpload, TextView tvUploadUnit) {
    super(_bindingComponent, _root, 1);
    this.bottomSheetCountry = bottomSheetCountry;
    this.cbConnectType = cbConnectType;
    this.connectType = connectType;
    this.ivConnectStatus = ivConnectStatus;
    this.layoutRipplepulse = layoutRipplepulse;
    this.llConnectStatus = llConnectStatus;
    this.llSpeed = llSpeed;
    this.pbIp = pbIp;
    this.pbPlan = pbPlan;
    this.profileDownloader = profileDownloader;
    this.shadowView = shadowView;
    this.tvConnectStatus = tvConnectStatus;
    this.tvDownload = tvDownload;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvFindServer = tvFindServer;
    this.tvIp = tvIp;
    this.tvPlanStatus = tvPlanStatus;
    this.tvUpload = tvUpload;
    this.tvUploadUnit = tvUploadUnit;
  }
}
