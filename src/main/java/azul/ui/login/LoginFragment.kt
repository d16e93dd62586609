/*
 * Login screen whose view model is scoped to the activity, so the request typed here is shared
 * with any other screen that asks the activity for the same view model. Sign-in hands off to the
 * view model's login(), and a true value on loginSuccess moves on to the main screen.
 */
package azul.ui.login

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import azul.base.BaseViewModel
import azul.extensions.observe
import azul.vpn.android.R
import azul.vpn.android.databinding.FragmentLoginBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginFragment : Hilt_LoginFragment<FragmentLoginBinding>() {

    val mViewModel by activityViewModels<LoginViewModel>()

    override fun getViewModel(): BaseViewModel = mViewModel

    override fun getLayoutRes(): Int = R.layout.fragment_login

    override fun onCreated() {
        // Without a lifecycle owner, the LiveData used in the layout's expressions would never
        // push new values to the views.
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        binding.btnSignIn.setOnClickListener { mViewModel.login() }
        binding.btnForgotPassword.setOnClickListener {
            findNavController().navigate(R.id.fragment_forgot_password)
        }
        binding.llRegister.setOnClickListener {
            findNavController().navigate(R.id.fragment_register)
        }

        observe(mViewModel.loginSuccess) {
            // Null and false are ignored, so the user stays on this screen until a true arrives.
            if (it == true) findNavController().navigate(R.id.fragment_main)
        }
    }
}
