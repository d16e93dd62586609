/*
 * Holds typed references to one layout's drawer, four image views, two text views and a web view,
 * so callers use fields instead of id lookups. A generated subclass finds each view once and
 * passes it in, and the constructor stores each one in a final field that never changes afterward.
 */
package azul.vpn.android.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

public abstract class ActivityMainVBinding extends ViewDataBinding {
  public final DrawerLayout drawerLayout;

  public final AppCompatImageView ivLogout;

  public final AppCompatImageView ivShare;

  public final AppCompatImageView ivSignalStatus;

  public final AppCompatImageView ivSupport;

  public final TextView tvTitle;

  public final TextView tvVer;

  public final WebView webview;

  public ActivityMainVBinding(Object _bindingComponent, View _root,
      DrawerLayout drawerLayout, AppCompatImageView ivLogout, AppCompatImageView ivShare,
      AppCompatImageView ivSignalStatus, AppCompatImageView ivSupport, TextView tvTitle, TextView tvVer, WebView webview) {
    // The zero means the binding observes no data fields, so no change listeners are created for
    // it.
    super(_bindingComponent, _root, 0);
    this.drawerLayout = drawerLayout;
    this.ivLogout = ivLogout;
    this.ivShare = ivShare;
    this.ivSignalStatus = ivSignalStatus;
    this.ivSupport = ivSupport;
    this.tvTitle = tvTitle;
    this.tvVer = tvVer;
    this.webview = webview;
  }
}
