/*
 * Declares typed fields for a reset button, an email field and its TextInputLayout. It also holds
 * a nullable view model, which a subclass sets through setViewModel and getViewModel returns.
 */
package azul.vpn.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import azul.ui.login.forgotpass.ForgotPasswordViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  public final MaterialButton btnReset;

  public final TextInputEditText etEmail;

  public final TextInputLayout tilEmail;

  @Bindable
  protected ForgotPasswordViewModel mViewModel;

  public FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      MaterialButton btnReset, TextInputEditText etEmail, TextInputLayout tilEmail) {
    super(_bindingComponent, _root, 0);
    this.btnReset = btnReset;
    this.etEmail = etEmail;
    this.tilEmail = tilEmail;
  }

  /**
   * Subclasses store the model here, and null is allowed.
   */
  public abstract void setViewModel(@Nullable ForgotPasswordViewModel viewModel);

  @Nullable
  public ForgotPasswordViewModel getViewModel() {
    return mViewModel;
  }
}
