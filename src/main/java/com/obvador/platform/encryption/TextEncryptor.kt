/*
 * Text encryption contract whose decrypt takes back the IV that encrypt produced.
 */
package com.obvador.platform.encryption

interface TextEncryptor {
    fun encrypt(textToEncrypt: String): EncryptedData
    fun decrypt(encryptedText: String, iv: ByteArray): String?
}
