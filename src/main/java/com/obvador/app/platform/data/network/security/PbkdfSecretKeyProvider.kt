package com.obvador.app.platform.data.network.security

import com.obvador.app.platform.data.storage.CloudConfigStorage
import java.security.NoSuchAlgorithmException
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.PBEKeySpec
import javax.inject.Inject

internal class PbkdfSecretKeyProvider @Inject constructor(
    private val cloudConfigStorage: CloudConfigStorage
) : SecretKeyProvider {

    private companion object {
        private const val ITERATIONS = 1000
        /**
         * The size is in bits: 256 bits is a 32-byte key.
         */
        private const val KEY_SIZE = 256
    }

    /**
     * Derives a key with PBE.
     * @param salt is the tag used to get the secretKey embedded in the app/SDK.
     * @return a secretKey of [KEY_SIZE] bits.
     */
    private fun deriveKey(salt: String): ByteArray = getKeyFactory()
        .generateSecret(
            PBEKeySpec(
                buildPassword(),
                salt.toByteArray(),
                ITERATIONS,
                KEY_SIZE
            )
        ).encoded

    /** The password to obtain the secret.
     * Is the simple key to get the really secret one.
     */
    private fun buildPassword(): CharArray =
        SeedHolder.getSeed()
            .xor(ApplesAndBananas::class.java.simpleName.toByteArray(Charsets.UTF_8))
            .toString(Charsets.UTF_8)
            .toCharArray()

    /**
     * @return the KeyFactory to be used.
     */
    @Throws(NoSuchAlgorithmException::class)
    private fun getKeyFactory(): SecretKeyFactory = try {
        // If the SHA256 factory is missing, SHA1 is used. The two give different keys for the same
        // input.
        SecretKeyFactory.getInstance("PBKDF2withHmacSHA256")
    } catch (e: NoSuchAlgorithmException) {
        SecretKeyFactory.getInstance("PBKDF2withHmacSHA1")
    }

    /**
     * @see [SecretKeyProvider.getSecretKey]
     */
    override fun getSecretKey(): ByteArray {
        val fragmentSuffix = cloudConfigStorage.getFragmentSuffix()
        return if (fragmentSuffix.isEmpty()) {
            // The string is not configured, so no key is derived.
            ByteArray(0)
        } else {
            // The key is derived again on every call, with 1000 iterations. The fragment suffix is
            // the salt. Renaming ApplesAndBananas changes the password and so the key.
            deriveKey(fragmentSuffix)
        }
    }
}
