/*
 * Takes an email from the form and, when the reset button is tapped, passes it to
 * ForgotPasswordViewModel through mAzulUtils before calling forgetPassword. Back presses fall
 * through to normal handling, and passwordSuccess is observed for the result.
 */
package azul.ui.login.forgotpass

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import azul.base.BaseViewModel
import androidx.activity.addCallback
import azul.extensions.observe
import azul.ui.login.LoginViewModel
import azul.vpn.android.R
import azul.vpn.android.databinding.FragmentForgotPasswordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordFragment :
    Hilt_ForgotPasswordFragment<FragmentForgotPasswordBinding>() {
    val mShareViewModel by activityViewModels<LoginViewModel>()


    val mViewModel by viewModels<ForgotPasswordViewModel>()

    override fun getViewModel(): BaseViewModel {
        return mShareViewModel
    }

    override fun onCreated() {
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        binding.btnReset.setOnClickListener {
            // Must come before forgetPassword, which reads the address from mAzulUtils.mEmail
            // rather than taking it as an argument.
            mViewModel.mAzulUtils.mEmail = binding.etEmail.text.toString()
            mViewModel.forgetPassword()
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            // Removing this callback first keeps the re-dispatched press from landing here again,
            // so the next handler performs the usual back navigation.
            remove()
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        mViewModel.apply {
            observe(this.passwordSuccess, ::onPasswordSuccess)
        }
    }

    private fun onPasswordSuccess(success: Boolean?) {
        if (success == true) {
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_forgot_password
    }
}
