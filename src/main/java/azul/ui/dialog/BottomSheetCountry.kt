/*
 * Shows the server list from the activity-scoped MainViewModel in a bottom sheet. doOnCreated
 * builds a ServerAdapter and fills it with the current getServers value. It then observes
 * getServers, so later updates are resubmitted to the same adapter. onCreateDialog supplies a
 * BottomSheetDialog whose collapsed peek height is set after its own onCreate.
 */
package azul.ui.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import azul.extensions.observe
import azul.ui.home.MainViewModel
import azul.vpn.android.R
import azul.vpn.android.databinding.BottomSheetCountryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomSheetCountry : BaseBottomSheetDialog<BottomSheetCountryBinding>() {
    /**
     * Scoped to the host activity, so the sheet shares the activity's server list.
     */
    private val viewModel: MainViewModel by activityViewModels()

    lateinit var serverAdapter: ServerAdapter

    override val layoutRes = R.layout.bottom_sheet_country

    override fun getStyle() = Pair(0, R.style.BottomSheetDialog_Small)

    override fun doOnCreated() {
        serverAdapter = ServerAdapter().also {
            binding.rvServers.adapter = it
            it.submitList(viewModel.getServers.value)
            it.clickListener = { _ -> }
        }
        observe(viewModel.getServers){
            serverAdapter.submitList(it)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Collapsed sheet shows a fixed-height part of the list
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                behavior.peekHeight = 200
            }
        }
    }
}
