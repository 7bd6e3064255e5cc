package com.obvador.app.client.data.preferences

/**
 * Keeps whether the country switcher was shown: empty until [clear] records it.
 */
interface AppEventStorage {

    fun clear()

    fun isEmpty(): Boolean
}
