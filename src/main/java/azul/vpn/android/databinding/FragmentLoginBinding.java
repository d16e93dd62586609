/*
 * Declares typed fields for a layout's two buttons, two cards, two text inputs with their wrapping
 * layouts and three containers, plus a view model. A concrete subclass passes each view to the
 * constructor once and implements setViewModel. getViewModel returns whatever was last stored in
 * mViewModel, or null if nothing was stored.
 */
package azul.vpn.android.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import azul.ui.login.LoginViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentLoginBinding extends ViewDataBinding {
  public final AppCompatButton btnForgotPassword;

  public final MaterialButton btnSignIn;

  public final ConstraintLayout clRoot;

  public final MaterialCardView cvClipboard;

  public final MaterialCardView cvQR;

  public final TextInputEditText etEmail;

  public final TextInputEditText etPassword;

  public final ConstraintLayout llGoogle;

  public final LinearLayoutCompat llRegister;

  public final TextInputLayout tilEmail;

  public final TextInputLayout tilPassword;

  public LoginViewModel mViewModel;

  public FragmentLoginBinding(Object _bindingComponent, View _root,
      AppCompatButton btnForgotPassword, MaterialButton btnSignIn, ConstraintLayout clRoot,
      MaterialCardView cvClipboard, MaterialCardView cvQR, TextInputEditText etEmail,
      TextInputEditText etPassword, ConstraintLayout llGoogle, LinearLayoutCompat llRegister,
      TextInputLayout tilEmail, TextInputLayout tilPassword) {
    // Zero means there are no observed data fields, so no change listeners are created.
    super(_bindingComponent, _root, 0);
    this.btnForgotPassword = btnForgotPassword;
    this.btnSignIn = btnSignIn;
    this.clRoot = clRoot;
    this.cvClipboard = cvClipboard;
    this.cvQR = cvQR;
    this.etEmail = etEmail;
    this.etPassword = etPassword;
    this.llGoogle = llGoogle;
    this.llRegister = llRegister;
    this.tilEmail = tilEmail;
    this.tilPassword = tilPassword;
  }

  public abstract void setViewModel(LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    return mViewModel;
  }
}
