/*
 * Encrypts and decrypts strings with AES using a key and IV from generateEncryptionKey and
 * generateEncryptionIv. encrypt returns Base64 text, and getAndroidId supplies the device's
 * ANDROID_ID, empty when it is unset.
 */
package io.nekohasekai.extensions

import android.content.Context
import android.provider.Settings
import android.util.Base64

import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

// The app's key material, with the current UTC hour appended when time is true
fun key(context: Context, time: Boolean): String =
    key(context).replace("\n", "") +
        if (time) LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyyMMddHH")) else ""

// Texts from the server: AES key and IV rotate each UTC hour (generateEncryptionKey/Iv)
fun Context.decrypt(text: String): String? =
    decryptNew(text, generateEncryptionIv(this), generateEncryptionKey(this))

fun Context.encrypt(text: String): String {
    val cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
    // Key and IV are the first 32 and 16 characters of bytesToHex's text, lowercased and taken as
    // UTF-8 bytes. 32 single-byte characters give a 256-bit key and 16 give the 128-bit IV that
    // CBC needs. A shorter text makes substring throw.
    cipher.init(
        Cipher.ENCRYPT_MODE,
        SecretKeySpec(
            bytesToHex(generateEncryptionKey(this)).substring(0, 32).lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8),
            "AES"
        ),
        IvParameterSpec(bytesToHex(generateEncryptionIv(this)).substring(0, 16).lowercase(Locale.ROOT).toByteArray(Charsets.UTF_8))
    )
    // NO_WRAP yields one line with no trailing newline; for example, a 5-byte text pads to one
    // 16-byte block and encodes to 24 characters.
    return Base64.encodeToString(cipher.doFinal(text.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
}

/**
 * ANDROID_ID can come back null, and orEmpty turns that into an empty string.
 */
fun Context.getAndroidId(): String =
    Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
