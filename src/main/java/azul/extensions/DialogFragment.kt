/*
 * Shows the dialog unless a fragment with the same tag is already added and visible.
 */
package azul.extensions

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showSafe(
    fragmentManager: FragmentManager,
    tag: String,
    config: () -> Unit = {},
) {
    val dialog = fragmentManager.findFragmentByTag(tag)
    if (dialog == null || !dialog.isAdded || !dialog.isVisible) {
        // config runs only when the dialog is actually about to be shown.
        config()
        show(fragmentManager, tag)
    }
}
