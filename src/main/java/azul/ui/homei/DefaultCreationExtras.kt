/*
 * Supplies an activity's default view-model creation extras through a no-argument function, so it
 * fits wherever an extras producer is expected.
 */
package azul.ui.homei

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class DefaultCreationExtras(private val activity: ComponentActivity, private val classId: Int) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        // Both branches read the same property, so the result is identical for any classId.
        return when (classId) {
            0 -> activity.defaultViewModelCreationExtras
            else -> activity.defaultViewModelCreationExtras
        }
    }

}
