/*
 * Wraps a ComponentActivity as a zero-argument function that returns its default ViewModel factory
 * when classId is 0 or 1, and its ViewModelStore for any other value.
 */
package azul.ui.home

import androidx.activity.ComponentActivity

class ActivityViewModelSupplier(
    private val owner: ComponentActivity,
    private val classId: Int
) : () -> Any {

    override fun invoke(): Any = supplier()

    fun supplier(): Any {
        return when (classId) {
            0 -> owner.defaultViewModelProviderFactory
            1 -> owner.defaultViewModelProviderFactory
            else -> owner.viewModelStore
        }
    }
}
