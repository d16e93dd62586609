package azul.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.parse.FindCallback
import com.parse.ParseException
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T : ParseObject> ParseQuery<T>.findInBackground(): List<T> =
    suspendCancellableCoroutine { continuation ->
        findInBackground(object : FindCallback<T> {
            override fun done(list: List<T>?, e: ParseException?) {
                if (e == null) {
                    continuation.resume(list?.toList() ?: listOf(), {})
                } else {
                    continuation.resumeWithException(e)
                }
            }
        })
    }

fun <T> MutableLiveData<T>.notifyObserver() {
    this.value = this.value
}

fun <T, L : LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T?) -> Unit) {
    val observer = if (this is Fragment) viewLifecycleOwner else this
    liveData.removeObservers(observer)
    liveData.observe(observer, Observer(body))
}
