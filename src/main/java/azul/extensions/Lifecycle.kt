/*
 * Extensions that re-emit a LiveData's current value and bind an observer to a lifecycle owner.
 */
package azul.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

fun <T> MutableLiveData<T>.notifyObserver() {
    this.value = this.value
}

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) {
    val observer = if (this is Fragment) viewLifecycleOwner else this
    // Drops earlier observers of this owner, so repeated calls leave only one.
    liveData.removeObservers(observer)
    liveData.observe(observer, Observer(body))
}
