package azul.ui.login.forgotpass

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import azul.base.BaseFragmentWithBinding
import azul.base.BaseViewModel
import azul.checker.addCallback
import azul.extensions.observe
import azul.ui.login.LoginViewModel
import azul.vpn.android.R
import azul.vpn.android.databinding.FragmentForgotPasswordBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ForgotPasswordFragment :
    BaseFragmentWithBinding<FragmentForgotPasswordBinding>() {
    val mShareViewModel by activityViewModels<LoginViewModel>()


    val mViewModel by viewModels<ForgotPasswordViewModel>()

    override fun getViewModel(): BaseViewModel {
        return mShareViewModel
    }

    override fun onCreated() {
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        binding.btnReset.setOnClickListener {
            mViewModel.forgetPassword()
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findRouter()?.backDialog {
                remove()
            }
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
