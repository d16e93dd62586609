/*
 * Shows the server list from the activity-scoped MainViewModel in a bottom sheet. The list is
 * filled once from the current getServers value, then replaced on every later emission. All row
 * rendering is done by ServerAdapter.
 */
package azul.azul.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import azul.extensions.observe
import azul.ui.homei.MainViewModel
import azul.vpn.android.R
import azul.vpn.android.databinding.BottomSheetCountryBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BottomSheetCountry : Hilt_BottomSheetCountry<BottomSheetCountryBinding>() {

    /**
     * Scoped to the hosting activity, so this sheet reads the same server list as the activity and
     * its other fragments.
     */
    private val viewModel: MainViewModel by activityViewModels()
    private lateinit var serverAdapter: ServerAdapter
    override val layoutRes get() = R.layout.bottom_sheet_country
    override val style: Pair<Int, Int?> get() = 0 to R.style.BottomSheetDialog_Small

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                // Collapsed height is set in pixels once the dialog is created, so it does not
                // scale with screen density.
                behavior.peekHeight = 200
            }
        }
    }

    override fun doOnCreated() {
        serverAdapter = ServerAdapter()
        binding.rvServers.adapter = serverAdapter
        // Seeding from the current value shows rows at once; a null value submits an empty list.
        serverAdapter.submitList(viewModel.getServers.value)
        serverAdapter.clickListener = {

        }
        // Each new list is diffed against the shown one, so only changed rows are rebound.
        observe(viewModel.getServers) {
            serverAdapter.submitList(it)
        }
    }
}
