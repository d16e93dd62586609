/*
 * Suspend callback that only sets the fragment's bottom sheet state to collapsed.
 */
package azul.ui.homei

import com.google.android.material.bottomsheet.BottomSheetBehavior

class MainFragmentSelectServerClosure(
    private val fragment: MainFragment
) : suspend () -> Unit {

    override suspend fun invoke() {
        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }
}
