/*
 * XORs each byte with a key that repeats as needed, and returns a new array.
 */
package com.obvador.app.platform.data.network.security

internal fun ByteArray.xor(key: ByteArray): ByteArray {
    val result = copyOf()

    for (i in indices) {
        result[i] = (result[i].toInt() xor key[i % key.size].toInt()).toByte()
    }
    return result
}
