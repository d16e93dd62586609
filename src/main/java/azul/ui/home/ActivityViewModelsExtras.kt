/*
 * Gives a fragment a lazily created view model held in the host activity's store and built with
 * the activity's default creation extras.
 */
package azul.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel

inline fun <reified VM : ViewModel> Fragment.activityViewModelsExtras(): Lazy<VM> {
    return createViewModelLazy(
        viewModelClass = VM::class,
        storeProducer = { requireActivity().viewModelStore },
        extrasProducer = { this.requireActivity().defaultViewModelCreationExtras },
    )
}
