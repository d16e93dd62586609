/*
 * Wraps the item_server row layout so callers get typed references to its root card, inner layout,
 * flag image, status container and two text views as final fields. Every static inflate and bind
 * overload funnels into ViewDataBinding's inflateInternal or bind with R.layout.item_server, and
 * the result is returned as this type. One bindable boolean, dividerVisibility, is kept in
 * mDividerVisibility. The getter is here, while storing the value is left to the subclass.
 */
package azul.vpn.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import azul.vpn.android.R;

public abstract class ItemServerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final AppCompatImageView ivMainFlag;

  @NonNull
  public final LinearLayoutCompat laStatus;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvSubscription;

  @Bindable
  protected boolean mDividerVisibility;

  public ItemServerBinding(Object _bindingComponent, View _root,
      ConstraintLayout clRoot, CardView cvRoot, AppCompatImageView ivMainFlag,
      LinearLayoutCompat laStatus, TextView tvCountry, TextView tvSubscription) {
    // The 0 is the count of observable local fields, so this binding watches no observable objects
    // for changes.
    super(_bindingComponent, _root, 0);
    this.clRoot = clRoot;
    this.cvRoot = cvRoot;
    this.ivMainFlag = ivMainFlag;
    this.laStatus = laStatus;
    this.tvCountry = tvCountry;
    this.tvSubscription = tvSubscription;
  }

  public abstract void setDividerVisibility(boolean dividerVisibility);

  public boolean getDividerVisibility() {
    return mDividerVisibility;
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls through to the component overload with a null parent, so the row is inflated detached
    // with no layout params from a container.
    return inflate(inflater, null);
  }

  @NonNull
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null component means the default binding component is used.
    return ViewDataBinding.<ItemServerBinding>inflateInternal(inflater, R.layout.item_server, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemServerBinding>inflateInternal(inflater, R.layout.item_server, null, false, component);
  }

  public static ItemServerBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemServerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library bind returns a plain ViewDataBinding; the layout id
    // tells it which binding class the view belongs to.
    return (ItemServerBinding)bind(component, view, R.layout.item_server);
  }
}
