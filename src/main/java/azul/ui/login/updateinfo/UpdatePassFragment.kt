/*
 * Shows the password update screen bound to UpdatePassViewModel. The button starts updatePassword,
 * and the stored login's e-mail fills both the field and the request. Each change to the request
 * clears the three field errors, and a true registerSuccess makes the activity-wide MainViewModel
 * run callApis.
 */
package azul.ui.login.updateinfo

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import azul.base.BaseViewModel
import androidx.activity.addCallback
import azul.extensions.observe
import azul.network.models.login.LoginRes
import azul.ui.homei.MainViewModel
import azul.vpn.android.R
import azul.vpn.android.databinding.FragmentUpdatePasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class UpdatePassFragment : Hilt_UpdatePassFragment<FragmentUpdatePasswordBinding>() {

    override fun getLayoutRes(): Int = R.layout.fragment_update_password

    val mViewModel by viewModels<UpdatePassViewModel>()

    override fun getViewModel(): BaseViewModel = mViewModel


    override fun onCreated() {

        binding.lifecycleOwner = this
        binding.viewModel = mViewModel

        binding.btnSignIn.setOnClickListener {
            mViewModel.updatePassword()
        }

        preferencesManager.getObject<LoginRes>("login")?.user?.let { user ->
            binding.etEmail.setText(user.email)
            // postValue applies the change later on the main thread, so regReq.value read right
            // after this line still lacks the e-mail.
            mViewModel.regReq.postValue(mViewModel.regReq.value?.copy(email = user.email.toString()))
        }

        // An enabled callback with an empty body takes every back press while the view lives, so
        // back does nothing on this screen.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) { }


        observe(mViewModel.regReq) {
            binding.tilEmail.error = null
            binding.tilPass.error = null
            binding.tilConfirmPass.error = null
        }

        observe(mViewModel.registerSuccess) {

            // Null and false are ignored; only true starts the reload.
            if(it == true)
            mViewModel.viewModelScope.launch {
                mShareViewModel.callApis()
            }

        }

        observe(mShareViewModel.getPlanSuccess) { }

    }


    /**
     * Resolved lazily from the activity, so it is the same instance that other fragments of that
     * activity see.
     */
    private val mShareViewModel: MainViewModel by activityViewModels()


}
