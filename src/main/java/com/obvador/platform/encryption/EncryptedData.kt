/*
 * Pairs the Base64 ciphertext with the IV needed to decrypt it.
 */
package com.obvador.platform.encryption

class EncryptedData(
    val encryptedText: String,
    val iv: ByteArray,
)
