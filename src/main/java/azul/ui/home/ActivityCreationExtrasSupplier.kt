/*
 * Wraps a ComponentActivity as a zero-argument function that returns the activity's default
 * ViewModel creation extras each time it is called.
 */
package azul.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasSupplier(
    private val owner: ComponentActivity,
    private val classId: Int
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = creationExtras()

    fun creationExtras(): CreationExtras {
        return owner.defaultViewModelCreationExtras
    }
}
