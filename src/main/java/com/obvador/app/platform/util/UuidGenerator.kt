package com.obvador.app.platform.util

import java.util.UUID

/**
 * Makes the identifiers that the app stores for its user.
 */
class UuidGenerator {

    /**
     * @return a new random UUID as text
     */
    fun generate(): String = UUID.randomUUID().toString()
}
