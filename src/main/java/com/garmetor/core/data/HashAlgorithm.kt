/*
 * Decodes Base64 text and shift-encoded byte lists into UTF-8 strings, and builds salted lowercase
 * hex digests. The digest routine gets its algorithm name through the Base64 decoder. Salted
 * hashing runs on Dispatchers.Default and yields an empty string if the algorithm lookup fails.
 */
package com.garmetor.core.data

import android.util.Base64
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

fun fromBase64(base64Text: String): String {
    return fromBase64(base64Text, 0, 0)
}

fun deShiftDecode(bytesString: String, divider: String): String {
    // Splitting uses the divider as a regex, and trailing empty parts are dropped, so "10,20,"
    // with "," gives two bytes.
    val array = (bytesString.split(divider.toRegex())
        .dropLastWhile { it.isEmpty() }
        .toTypedArray())
    // Each part must parse as a signed byte (-128..127), or toByte throws NumberFormatException.
    val bytes = ByteArray(array.size) { index -> array[index].toByte() }
    return deShiftDecode(bytes)
}

fun md5(input: String): String {
    return try {
        // Create MD5 Hash
        val digest = MessageDigest
            .getInstance(fromBase64("TUQ1 "))
        digest.update(input.toByteArray())
        val messageDigest = digest.digest()

        // Create Hex String
        val hexString = StringBuilder()
        for (aMessageDigest in messageDigest) {
            // Masking to 0..255 makes negative bytes print as two hex digits: -1 gives "ff", while
            // 10 gives "a", which the next line pads to "0a".
            var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
            while (h.length < 2) h = "0$h"
            hexString.append(h)
        }
        hexString.toString()
    } catch (e: NoSuchAlgorithmException) {
        // The failure is logged and an empty string is returned instead of throwing.
        Timber.e(e)
        ""
    }
}

suspend fun secureHashOf(
    value: String,
) = withContext(Dispatchers.Default) {
    val hash = StringBuilder(value)
    hash.append("SECURE_HASH_SALT_PLACEHOLDER")
    md5(hash.toString())
}

/**
 * A distinct JVM name is needed because the extension would otherwise compile to the same
 * signature as secureHashOf(String).
 */
@JvmName("secureHashOfThis")
suspend fun String.secureHashOf(): String = secureHashOf(value = this)

fun fromBase64(base64Text: String, removeBefore: Int, removeAfter: Int): String {
    return if (base64Text.trim().isEmpty()) {
        ""
    } else {
        // Android's Base64.decode throws IllegalArgumentException on malformed input; a positive
        // removeAfter first skips that many leading encoded characters.
        val bytes = Base64.decode(
            if (removeAfter > 0) base64Text.substring(removeAfter) else base64Text,
            Base64.DEFAULT,
        )
        val resultText = String(bytes, Charsets.UTF_8)
        if (removeBefore > 0) {
            // Drops the last removeBefore characters of the decoded text
            resultText.substring(0, resultText.length - removeBefore)
        } else {
            resultText
        }
    }
}

fun deShiftDecode(array: ByteArray): String {
    if (array.isEmpty()) {
        return ""
    }
    // n cycles 1..7, so byte i is reduced by (i mod 7) + 1, wrapping on overflow: bytes 73, 74, 75
    // become 72, 72, 72.
    var n = 0
    val tempArray = ByteArray(array.size)
    for (i in array.indices) {
        n++
        if (n > 7) {
            n = 1
        }
        tempArray[i] = (array[i] - n).toByte()
    }
    return if (array.isEmpty()) {
        ""
    } else {
        tempArray.toString(Charsets.UTF_8)
    }
}
