package azul.ui.login.register

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import azul.base.BaseFragmentWithBinding
import azul.base.BaseViewModel
import azul.checker.addCallback
import azul.checker.findNavController
import azul.extensions.observe
import azul.network.models.register.RegisterReq
import azul.ui.homei.MainAzulActivity
import azul.ui.homei.MainViewModel
import azul.vpn.android.R
import azul.vpn.android.databinding.FragmentRegisterBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RegisterFragment : BaseFragmentWithBinding<FragmentRegisterBinding>() {

    val mViewModel by viewModels<RegisterViewModel>()

    private val mShareViewModel by activityViewModels<MainViewModel>()

    override fun getViewModel(): BaseViewModel {
        return mViewModel
    }

    override fun onCreated() {
        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        binding.btnSignIn.setOnClickListener {
            mViewModel.register()
        }
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
            findRouter()?.backDialog {
                remove()
            }
        }

        mViewModel.apply {
            observe(this.regReq, ::onRegisterReq)
            observe(this.registerSuccess, ::onRegisterSuccess)
        }
        mShareViewModel.apply {
            observe(this.getPlanSuccess, ::onGetPlanSuccess)
        }
    }

    private fun onRegisterReq(req: RegisterReq?) {
        binding.apply {
            tilEmail.error = null
            tilPass.error = null
            tilConfirmPass.error = null
        }

    }

    private fun onRegisterSuccess(success: Boolean?) {
        if (success == true) {
            mViewModel.viewModelScope.launch {
                mShareViewModel.callApis()
            }
        }

    }

    private fun onGetPlanSuccess(success: Boolean?) {
        if (success == true) {
            mViewModel.viewModelScope.launch {
                delay(200)
                (this@RegisterFragment.activity as MainAzulActivity).snackbar(
                    this@RegisterFragment.getString(
                        R.string.registration_successful
                    )
                )
                findNavController().navigate()
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_register
    }
}
