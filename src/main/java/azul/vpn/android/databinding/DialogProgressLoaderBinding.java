/*
 * Abstract binding for the progress loader dialog that exposes no views and only passes its
 * component, root view and observed field count to ViewDataBinding.
 */
package azul.vpn.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogProgressLoaderBinding extends ViewDataBinding {
  public DialogProgressLoaderBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
