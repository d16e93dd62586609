/*
 * Data binding adapters that expose debounced click attributes with fixed 1000 ms and 250 ms
 * windows.
 */
package azul.extensions.utils

import android.os.SystemClock
import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Each binding call captures its own lastClickTime, so each view keeps its own window and
 * rebinding starts a fresh one; the time is taken after the handler runs.
 */
@BindingAdapter("android:onClickDebounce1000")
fun setDebouncedClickListener1000(view: View, onClickListener: View.OnClickListener) {
    var lastClickTime = 0L
    view.setOnClickListener { v ->
        if (SystemClock.elapsedRealtime() - lastClickTime >= 1000) {
            onClickListener.onClick(v)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}

@BindingAdapter("android:onClickDebounce250")
fun setDebouncedClickListener250(view: View, onClickListener: View.OnClickListener) {
    var lastClickTime = 0L
    view.setOnClickListener { v ->
        if (SystemClock.elapsedRealtime() - lastClickTime >= 250) {
            onClickListener.onClick(v)
            lastClickTime = SystemClock.elapsedRealtime()
        }
    }
}
