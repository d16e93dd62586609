/*
 * Null-tolerant String checks and helpers: length and pattern validators, an IBAN checksum, HTML
 * parsing, character filtering, title casing and a share chooser.
 */
package azul.extensions

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.util.Patterns
import java.math.BigInteger
import java.util.regex.Pattern

/**
 * True only for a non-null string of three or more characters.
 */
fun String?.checkLength(): Boolean = this?.run { this.length > 2 } ?: false

@Suppress("DEPRECATION")
fun String.fromHtml(): Spanned {
    return if (Build.VERSION.SDK_INT >= 24) {
        Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        Html.fromHtml(this)
    }
}

fun String?.isValidAddress(): Boolean {
    // Accepts 2 to 150 characters that are not, as a whole, matched by the platform phone-number
    // pattern.
    return if (this != null && this.length in 2..150) !Patterns.PHONE.matcher(this).matches() else false
}

fun String.isValidIranianIBAN(): Boolean {
    // The IR prefix is added only when "ir" appears nowhere in the lowercased text.
    val x = if (this.lowercase().contains("ir")) this else "IR$this"
    val trimmedIban = Pattern.compile("\\s").matcher(x).replaceAll("").uppercase()
    if (trimmedIban.length != 26) // the Iran IBAN length is 26
        return false
    // shift first 4 elem to last
    val invertedIban = trimmedIban.substring(4) + trimmedIban.substring(0, 4)
    // convert char to number
    val codedIban = StringBuilder()
    for (i in invertedIban.indices) {
        val charValue = invertedIban[i].code
        if (invertedIban[i].isLetter()) {
            // Letters become two-digit numbers as in the mod-97 IBAN check: after uppercasing, A
            // gives 10 and R gives 27.
            codedIban.append(charValue - 'A'.code + 10)
        } else {
            codedIban.append(charValue.toChar())
        }
    }
    // BigInteger keeps the whole digit string exact; a valid IBAN leaves remainder 1.
    val mod = BigInteger(codedIban.toString()).remainder(BigInteger.valueOf(97))
    return mod == BigInteger.ONE
}

fun String?.isValidMail(): Boolean {
    return if (this != null) Patterns.EMAIL_ADDRESS.matcher(this).matches() else false
}

fun String?.isValidName(): Boolean {
    return if (this != null) this.length in 2..50 else false
}


fun String.removeSpecialCharacters(): String {
    return Pattern.compile("[^a-zA-Z0-9 ]").matcher(this).replaceAll("")
}

fun String.shareText(activityContext: Context): Unit {
    val sharingIntent = Intent(Intent.ACTION_SEND)
    sharingIntent.type = "text/plain"
    sharingIntent.putExtra(
        Intent.EXTRA_TEXT,
        "Azul VPN \nSuper Fast, secure VPN for privacy & content access!\nDownload directly!\n$this",
    )
    activityContext.startActivity(Intent.createChooser(sharingIntent, ""))
}

fun String.toTitleCase(): String {
    val arr = this.toCharArray()

    // Stopping before lastIndex keeps arr[i + 1] in range; an empty or one-character string skips
    // the loop, and the first character is never changed.
    for (i in 0 until arr.lastIndex) {
        if (arr[i] == ' ') arr[i + 1] = arr[i + 1].uppercaseChar()
    }

    return String(arr)
}
