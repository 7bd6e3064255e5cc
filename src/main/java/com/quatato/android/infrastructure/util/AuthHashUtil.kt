/*
 * Encrypts and decrypts strings with AES/GCM. Each ciphertext is a Base64 string made of a random
 * IV followed by the cipher output. Both directions get their key from key(), which makes a
 * 256-bit AES key on first use and stores it Base64-encoded in private preferences, so only that
 * stored key can read what was written.
 */
package com.quatato.android.infrastructure.util

import android.content.Context
import android.util.Base64
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the SDK's stored credentials with AES/GCM under a key made once per install and kept in
 * the app's private preferences.
 */
class AuthHashUtil(private val context: Context) {

    fun encrypt(plain: String): String {
        // A fresh 12-byte IV is drawn for every call, so encrypting the same text twice gives
        // different results.
        val iv = ByteArray(IV_BYTES).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, iv))
        // The IV is put in front of the cipher output so decrypt can read it back. For example, 5
        // bytes of UTF-8 give 12 + 5 + 16 tag bytes = 33 bytes, which is 44 Base64 characters.
        return Base64.encodeToString(iv + cipher.doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(encrypted: String): String {
        val bytes = Base64.decode(encrypted, Base64.NO_WRAP)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        // The first IV_BYTES bytes are the IV and the rest is ciphertext plus tag; doFinal throws
        // if the data was changed or a different key is in use.
        cipher.init(Cipher.DECRYPT_MODE, key(), GCMParameterSpec(TAG_BITS, bytes, 0, IV_BYTES))
        return String(cipher.doFinal(bytes, IV_BYTES, bytes.size - IV_BYTES), Charsets.UTF_8)
    }

    /**
     * Synchronized so two first calls cannot each generate and store a different key.
     */
    @Synchronized
    private fun key(): SecretKey {
        val preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        val stored = preferences.getString(KEY, null)
        if (stored != null) return SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), ALGORITHM)
        // If the stored key is gone, a new one is made and anything encrypted before can no longer
        // be decrypted.
        val key = KeyGenerator.getInstance(ALGORITHM).apply { init(KEY_BITS) }.generateKey()
        preferences.edit().putString(KEY, Base64.encodeToString(key.encoded, Base64.NO_WRAP)).apply()
        return key
    }

    private companion object {
        const val PREFERENCES = "quatato_sdk_keys"
        const val KEY = "credentials-key"
        const val ALGORITHM = "AES"
        const val TRANSFORMATION = "AES/GCM/NoPadding"
        const val IV_BYTES = 12
        const val TAG_BITS = 128
        const val KEY_BITS = 256
    }
}
