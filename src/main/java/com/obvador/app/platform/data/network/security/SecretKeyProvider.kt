package com.obvador.app.platform.data.network.security

/**
 * Used to obtain the secret key.
 */
interface SecretKeyProvider {

    /**
     * Obtains the secret key.
     * @return secretKey if it has been configured else it won't return any value (array size will be 0)
     */
    fun getSecretKey(): ByteArray
}
