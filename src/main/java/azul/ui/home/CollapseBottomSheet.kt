/*
 * Collapses the main fragment's bottom sheet, and throws if bottomSheetBehavior is still null.
 */
package azul.ui.home

import com.google.android.material.bottomsheet.BottomSheetBehavior

fun MainFragment.collapseBottomSheet() {
    bottomSheetBehavior!!.setState(BottomSheetBehavior.STATE_COLLAPSED)
}
