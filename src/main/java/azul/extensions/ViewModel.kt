/*
 * Runs a suspend block on viewModelScope after a delay (500 ms by default), so the ViewModel's
 * cancellation also cancels it.
 */
package azul.extensions

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun ViewModel.launchViewModelScope(delayMillis: Long = 500, block: suspend () -> Unit) {
    viewModelScope.launch() {
        delay(delayMillis)
        block()
    }
}
