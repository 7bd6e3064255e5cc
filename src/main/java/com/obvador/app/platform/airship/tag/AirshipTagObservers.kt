/*
 * Declares three suspending syncs, for cart items, login state and country tags.
 */
package com.obvador.app.platform.airship.tag

interface AirshipTagObservers {

    suspend fun syncCartItemsTag()

    suspend fun syncLoginTag()

    suspend fun syncCountryTag()
}
