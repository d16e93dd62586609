package azul.ui.homei

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

// Every variant yields the hosting activity's default creation extras
class MainFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val fragment: Fragment,
    @Suppress("UNUSED_PARAMETER") classId: Int
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        fragment.requireActivity().defaultViewModelCreationExtras
}
