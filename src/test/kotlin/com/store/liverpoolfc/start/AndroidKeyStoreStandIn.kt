// Stand-in, not the platform: a phone keeps the app's keys (the one that encrypts the stored user's tokens and the
// session cookies) in the Android key store, which the Robolectric phone lacks. This provider keeps them in memory
// under the same names.
package com.store.liverpoolfc.start

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

/**
 * Registered under the provider name AndroidKeyStore, so KeyStore and KeyGenerator lookups that
 * name that provider resolve here.
 */
class AndroidKeyStoreStandIn private constructor() : Provider("AndroidKeyStore", "1.0", "The phone's key store, in memory") {

    init {
        // The JCA instantiates these classes reflectively by name, which needs them public with
        // no-argument constructors.
        put("KeyStore.AndroidKeyStore", Store::class.java.name)
        put("KeyGenerator.AES", Generator::class.java.name)
    }

    /**
     * Every Store instance reads and writes the companion's one map, so a key kept through one
     * instance is visible through any other.
     */
    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = storedKeys[alias]
        override fun engineGetEntry(alias: String, protection: KeyStore.ProtectionParameter?): KeyStore.Entry? =
            storedKeys[alias]?.let { KeyStore.SecretKeyEntry(it) }
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        /**
         * No creation date is kept, so any present alias reports the current time.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (storedKeys.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            // Only secret keys are held. Any other key type fails the cast with
            // ClassCastException.
            storedKeys[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            storedKeys.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(storedKeys.keys)
        override fun engineContainsAlias(alias: String): Boolean = storedKeys.containsKey(alias)
        override fun engineSize(): Int = storedKeys.size
        override fun engineIsKeyEntry(alias: String): Boolean = storedKeys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) = throw UnsupportedOperationException()
        /**
         * Loading reads nothing and leaves the map as it is, so keys last only as long as the JVM
         * and carry across tests.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
    }

    /**
     * Keeps the alias and size from its init. Only a key generated after init with a spec is
     * stored, under that spec's alias.
     */
    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        /**
         * In bits, 256 unless an init sets another size.
         */
        private var size = 256

        override fun engineInit(random: SecureRandom?) = Unit
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // Any spec other than KeyGenParameterSpec fails here with ClassCastException.
            alias = (params as KeyGenParameterSpec).keystoreAlias
            size = params.keySize
        }
        override fun engineInit(keySize: Int, random: SecureRandom?) {
            size = keySize
        }
        override fun engineGenerateKey(): SecretKey =
            SecretKeySpec(ByteArray(size / 8).also { SecureRandom().nextBytes(it) }, "AES").also { key -> alias?.let { storedKeys[it] = key } }
    }

    companion object {
        /**
         * Shared by every Store and Generator for the JVM's lifetime. The concurrent map lets
         * several threads read and write it.
         */
        private val storedKeys = ConcurrentHashMap<String, SecretKey>()

        /** Installs the key store once per JVM. */
        @Synchronized
        fun install() {
            // Adds the provider only when none named AndroidKeyStore is registered, so repeated
            // calls from several test classes add it once. @Synchronized keeps two concurrent
            // calls from both adding it.
            if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(AndroidKeyStoreStandIn())
        }
    }
}
