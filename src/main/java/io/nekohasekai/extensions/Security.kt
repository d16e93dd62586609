/*
 * Decrypts Base64 AES/CBC text with a key and IV derived from the app's package name, a SHA-256
 * hash of its first signing certificate, and the current UTC hour. key builds the base string.
 * generateEncryptionKey and generateEncryptionIv each swap two characters chosen by the hour
 * digits, append the timestamp, swap positions 2 and 6, and hash the result with SHA-256. The IV
 * path also reverses the string before and after these steps. decryptNew turns both digests into
 * hex and uses their leading characters as raw bytes, so the results change every UTC hour.
 */
package io.nekohasekai.extensions

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.util.Base64

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import kotlin.text.Charsets

/**
 * Produces two uppercase hex characters per byte. Masking with 0xFF keeps negative bytes in
 * 0..255, so byte -1 becomes "FF".
 */
fun bytesToHex(bytes: ByteArray): String {
    val hexChars = CharArray(bytes.size * 2)
    for (i in bytes.indices) {
        val v = bytes[i].toInt() and 0xFF
        hexChars[i * 2] = "0123456789ABCDEF"[v ushr 4]
        hexChars[i * 2 + 1] = "0123456789ABCDEF"[v and 0x0F]
    }
    return String(hexChars)
}

fun decryptNew(encrypt: String, iv: ByteArray, key: ByteArray): String? {
    return try {
        // Convert IV and Key to hexadecimal and then to bytes
        val iv2 = IvParameterSpec(
            bytesToHex(iv).substring(0, 16).lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8)
        )
        // The first 32 hex characters, lowercased, become 32 ASCII bytes, which gives a 256-bit
        // AES key. The IV above likewise takes 16 characters, one AES block.
        val skeySpec = SecretKeySpec(
            bytesToHex(key).substring(0, 32).lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8),
            "AES"
        )

        val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv2)

        // Decrypt the Base64-encoded string
        val original = cipher.doFinal(Base64.decode(encrypt, Base64.DEFAULT))
        String(original, Charsets.UTF_8)
    } catch (ex: Exception) {
        // Any failure, such as bad Base64, a wrong key or bad padding, is printed and returned as
        // null.
        ex.printStackTrace()
        null
    }
}

fun generateEncryptionIv(context: Context): ByteArray {
    val timestamp = LocalDateTime.now(ZoneOffset.UTC)
        .format(DateTimeFormatter.ofPattern("yyyyMMddHH"))
    val firstKey = key(context)
    // Characters 8 and 9 of yyyyMMddHH are the hour digits, so at 14:00 UTC indices 1 and 4 of the
    // reversed base string are swapped.
    val text = StringBuilder(firstKey).reverse().toString().replace("\n", "")
        // Insert timestamp and perform replacements
    val text2 = replaceAtIndex(2, replaceAtIndex(timestamp[8].toString().toInt(),text, timestamp[9].toString().toInt()).plus(timestamp).replace("\n",""), 6)
    // Reverse the string again
    val finalText = StringBuilder(text2).reverse().toString().replace("\n","")
    return MessageDigest.getInstance("SHA-256").digest(finalText.toByteArray(Charsets.UTF_8))
}

fun generateEncryptionKey(context: Context): ByteArray {
    val timestamp = LocalDateTime.now(ZoneOffset.UTC)
        .format(DateTimeFormatter.ofPattern("yyyyMMddHH")).replace("\n","")
    val firstKey = key(context)
    // These are the IV's steps without either reversal, so the key and IV differ for the same
    // hour.
    val resultKey = replaceAtIndex(2, replaceAtIndex(timestamp[8].toString().toInt(), firstKey, timestamp[9].toString().toInt()).plus(timestamp).replace("\n",""), 6).replace("\n","")
    return MessageDigest.getInstance("SHA-256").digest(resultKey.toByteArray(Charsets.UTF_8))
}

fun key(context: Context): String {
        val sb = StringBuilder()
        sb.append(context.packageName)
        // If the lookup or the hash fails, the signature part is empty and only the package name
        // remains.
        val signatureSHA256: String = try {
            val packageInfo = context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_SIGNATURES
            )
            val signature: Signature = packageInfo.signatures[0]
            val md = MessageDigest.getInstance("SHA-256")
            md.update(signature.toByteArray())
            // Base64.DEFAULT ends its output with a newline, which the callers' replace calls
            // remove.
            Base64.encodeToString(md.digest(), Base64.DEFAULT)
        } catch (ignored: PackageManager.NameNotFoundException) {
            ""
        } catch (ignored: NoSuchAlgorithmException) {
            ""
        }
        sb.append(signatureSHA256)
        return sb.toString()
    }
fun replaceAtIndex(i:Int, str: String, i2 :Int): String {
    // Both positions must lie inside the string. Equal positions return it unchanged.
    if (i < 0 || i >= str.length || i2 < 0 || i2 >= str.length) {
        throw IndexOutOfBoundsException("Invalid positions")
    }

    // Store characters to be swapped
    val iChar = str[i]
    val newStr=StringBuilder(str)
    newStr.setCharAt(i, str[i2])
    newStr.setCharAt(i2, iChar)
    return newStr.toString()
}
