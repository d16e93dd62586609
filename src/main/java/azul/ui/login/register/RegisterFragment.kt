/*
 * Runs sign-up: the button calls RegisterViewModel.register, and its regReq and registerSuccess
 * results are observed here. A successful registration makes the activity-scoped MainViewModel
 * load data and the plan. When getPlanSuccess reports true, a snackbar confirms the registration
 * and the app navigates to the main screen. Coroutines here run in the register view model's
 * scope.
 */
package azul.ui.login.register

import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import azul.base.BaseViewModel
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
class RegisterFragment : Hilt_RegisterFragment<FragmentRegisterBinding>() {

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
            remove()
            // Removed first so the re-dispatched press reaches the next handler instead of this
            // one.
            activity?.onBackPressedDispatcher?.onBackPressed()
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
            // Each new request clears the field errors left from an earlier attempt; the request
            // value itself is not read.
            tilEmail.error = null
            tilPass.error = null
            tilConfirmPass.error = null
        }

    }

    private fun onRegisterSuccess(success: Boolean?) {
        if (success == true) {
            mViewModel.viewModelScope.launch {
                // callApis is invoked before getPlan, and getPlanSuccess then drives the snackbar
                // and navigation below.
                mShareViewModel.callApis()
                mShareViewModel.getPlan()
            }
        }

    }

    private fun onGetPlanSuccess(success: Any?) {
        // The parameter is typed Any?, so only a Boolean true triggers the navigation.
        if (success == true) {
            mViewModel.viewModelScope.launch {
                // Waits 200 ms before showing the snackbar and navigating; the host activity must
                // be a MainAzulActivity, or the cast below throws.
                delay(200)
                (this@RegisterFragment.activity as MainAzulActivity).snackbar(
                    this@RegisterFragment.getString(
                        R.string.registration_successful
                    )
                ).show()
                findNavController().navigate(R.id.fragment_main)
            }
        }
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_register
    }
}
