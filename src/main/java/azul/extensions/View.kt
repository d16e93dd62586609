/*
 * Extension helpers for Android views: a click listener that ignores rapid repeat taps, Glide
 * image loading that logs errors instead of throwing, coloring one substring of a TextView,
 * showing or clearing a TextInputLayout error from a value check, and a one-call Snackbar. Each
 * function acts on its receiver at once. None of them shares state, apart from the timestamp kept
 * by each debounced listener.
 */
package azul.extensions

import android.content.Context
import android.os.SystemClock
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout

/**
 * The timestamp is stored after action runs, so the window counts from the end of the last
 * accepted click; with the default 600 ms, a tap 400 ms later is ignored.
 */
inline fun View.clickWithDebounce(debounceTime: Long = 600L, crossinline action: () -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View?) {
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

fun ImageView.loadImageUrl(url: String?, context: Context? = null) {
    try {
        // A context passed in takes precedence over the view's own.
        Glide.with(context ?: this.context).load(url).into(this)
    } catch (e: Exception) {
        Log.e("testest", e.message.toString())
        println("Failed to get image source.")
    }
}

fun TextView.setColoredText(originalText: String, coloredText: String, color: Int) {
    val spannableString = SpannableString(originalText)
    // Only the first occurrence of coloredText is colored.
    val start = originalText.indexOf(coloredText)
    val end = start + coloredText.length
    spannableString.setSpan(
        ForegroundColorSpan(color),
        start,
        end,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    this.text = spannableString
}

fun TextInputLayout.showErrorByString(
    value: String?,
    errorMessage: String?,
    additionalCondition: Boolean? = true,
    showErrorIfValueNull: Boolean? = false,
): Boolean {
    val textLayout = this
    value?.let {
        // Returns true only for a non-null, non-empty value whose additionalCondition is not
        // false; a null additionalCondition counts as passing.
        if (it.isEmpty() || additionalCondition == false) {
            textLayout.isErrorEnabled = true
            textLayout.error = errorMessage
            return false
        } else {
            textLayout.error = null
            return true
        }
    } ?: run {
        if (showErrorIfValueNull == true) {
            textLayout.isErrorEnabled = true
            textLayout.error = errorMessage
        }
        return false
    }
}

fun View.showSnackbar(message: String, duration: Int = Snackbar.LENGTH_SHORT) {
    Snackbar.make(this, message, duration).show()
}
