package com.obvador.app.platform.data.network.security

object SeedHolder {
    // XOR-ed with a class name to build the key derivation password.
    private val seed = byteArrayOf(0, 0, 0, 0, 0, 0, 0)

    /**
     * Returns the same array every call, so callers must not change it.
     */
    fun getSeed(): ByteArray = seed
}
