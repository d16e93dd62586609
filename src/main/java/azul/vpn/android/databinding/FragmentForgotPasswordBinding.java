package azul.vpn.android.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentForgotPasswordBinding extends ViewDataBinding {
  public final MaterialButton btnReset;

  public final TextInputEditText etEmail;

  public final TextInputLayout tilEmail;

  public FragmentForgotPasswordBinding(Object _bindingComponent, View _root,
      MaterialButton btnReset, TextInputEditText etEmail, TextInputLayout tilEmail) {
    super(_bindingComponent, _root, 0);
    this.btnReset = btnReset;
    this.etEmail = etEmail;
    this.tilEmail = tilEmail;
  }
}
