// Stand-in for the SagerNet VPN engine (not published): its base activity with snackbar helpers.
package io.nekohasekai.sagernet.ui

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar

open class ThemedActivity : AppCompatActivity() {
    fun snackbar(@StringRes resId: Int) = snackbar(getText(resId))
    fun snackbar(text: CharSequence) = snackbarInternal(text)
    open fun snackbarInternal(text: CharSequence): Snackbar =
        Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG)
}
