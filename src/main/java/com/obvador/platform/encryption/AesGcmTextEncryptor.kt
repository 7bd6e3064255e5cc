/*
 * Encrypts and decrypts UTF-8 text with AES-GCM under a key held in the Android Keystore, and
 * carries the ciphertext as Base64 without line wraps. The key is looked up by alias on every call
 * and is created on first use. Each operation runs inside a three-attempt retry. During encryption
 * the cipher picks the IV, which the caller must store with the text and pass back to decrypt.
 */
package com.obvador.platform.encryption

import android.util.Base64
import androidx.security.crypto.MasterKeys
import java.nio.charset.Charset
import java.security.KeyStore
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class AesGcmTextEncryptor : TextEncryptor {

    override fun encrypt(textToEncrypt: String): EncryptedData =
        retryWithBackoff {
            val secretKey = getKey()

            val cipher = Cipher.getInstance("AES/GCM/NOPADDING")
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)

            val encryptedText = Base64.encodeToString(cipher.doFinal(textToEncrypt.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
            // The IV is read after doFinal because the cipher generated it during init; decryption
            // fails without this exact IV.
            val iv = cipher.iv

            EncryptedData(encryptedText, iv)
        }

    override fun decrypt(encryptedText: String, iv: ByteArray): String? =
        retryWithBackoff {
            try {
                val secretKey = getKey()

                val cipher = Cipher.getInstance("AES/GCM/NOPADDING")
                // 128 is the GCM authentication tag length in bits.
                cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, iv))

                val decoded = Base64.decode(encryptedText, Base64.NO_WRAP)
                String(cipher.doFinal(decoded), Charset.forName("UTF-8"))
            } catch (exception: Exception) {
                // Any failure here, such as a tag mismatch from altered text or a wrong IV,
                // returns null, so the surrounding retry does not repeat it.
                null
            }
        }

    private fun getKey(): SecretKey {
        val androidKeyStoreInstance: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        androidKeyStoreInstance.load(null)

        // getOrCreate returns the alias of the AES-256 GCM master key and creates the key if it is
        // missing; the entry is then cast to a secret key entry.
        val secretKeyEntry = androidKeyStoreInstance.getEntry(MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC), null) as KeyStore.SecretKeyEntry

        return secretKeyEntry.secretKey
    }

    /*
     * It retries with a fixed delay of 100ms
     */
    private fun <T> retryWithBackoff(function: () -> T): T {
        var exception: Exception? = null

        // Up to three attempts, with a sleep after every failure including the last one; the last
        // caught exception is rethrown.
        repeat(3) {
            try {
                return function()
            } catch (e: Exception) {
                exception = e
                Thread.sleep(100)
            }
        }
        throw exception ?: Throwable("Retry workaround with null exception")
    }

    private companion object
}
