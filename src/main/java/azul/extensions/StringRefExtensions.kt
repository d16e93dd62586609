/*
 * Shortcuts that wrap an Int or String in a StringRef and resolve one through an Activity, Context
 * or Fragment.
 */
package azul.extensions

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment

fun Context.getString(stringRef: StringRef): String {
    return stringRef.getString(this)
}

fun Int.toStringRef(): StringRef {
    return StringRef(this, null)
}

fun Fragment.getString(stringRef: StringRef): String {
    // Returns an empty string when the fragment has no context.
    return stringRef.getString(this.context ?: return "") ?: ""
}

fun String.toStringRef(): StringRef {
    return StringRef(null, this)
}

fun Activity.getString(stringRef: StringRef): String {
    return stringRef.getString(this)
}
