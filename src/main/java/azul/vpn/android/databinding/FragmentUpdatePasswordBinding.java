/*
 * Declares the password-update screen binding: final references to a button, three input fields
 * (email, password, confirm) and their layouts, plus a bindable UpdatePassViewModel. The views are
 * passed in by position through the constructor. setViewModel is left to a subclass, and
 * getViewModel returns the stored model, which may be null before one is set.
 */
package azul.vpn.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import azul.ui.login.updateinfo.UpdatePassViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentUpdatePasswordBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final TextInputEditText etConfirmPass;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etPass;

  @NonNull
  public final TextInputLayout tilConfirmPass;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilPass;

  /**
   * Public and bindable, so a subclass setter can assign it directly. Nothing in this class reads
   * it except getViewModel.
   */
  @Bindable
  public UpdatePassViewModel mViewModel;

  /**
   * The views arrive by position, with three TextInputEditText and three TextInputLayout
   * parameters in runs, so a swapped pair of arguments still compiles.
   */
  public FragmentUpdatePasswordBinding(Object _bindingComponent, View _root,
      MaterialButton btnSignIn, TextInputEditText etConfirmPass,
      TextInputEditText etEmail, TextInputEditText etPass, TextInputLayout tilConfirmPass,
      TextInputLayout tilEmail, TextInputLayout tilPass) {
    // 0 local observable fields: this binding watches no observable objects.
    super(_bindingComponent, _root, 0);
    this.btnSignIn = btnSignIn;
    this.etConfirmPass = etConfirmPass;
    this.etEmail = etEmail;
    this.etPass = etPass;
    this.tilConfirmPass = tilConfirmPass;
    this.tilEmail = tilEmail;
    this.tilPass = tilPass;
  }

  public abstract void setViewModel(@Nullable UpdatePassViewModel viewModel);

  @Nullable
  public UpdatePassViewModel getViewModel() {
    return mViewModel;
  }
}
