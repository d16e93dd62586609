// Stand-in: the app's routine that decodes its own hidden literals is not written here;
// this returns a fixed placeholder instead, whatever it is given.
package io.nekohasekai.extensions

import android.content.Context

fun Context.decryptOnly(text: String): String = ""
