package com.obvador.app.platform.domain.repository

/**
 * The app events that are stored until they are handled.
 */
interface AppEventRepository {

    fun clearEvents()

    fun hasEvents(): Boolean

    fun clear() = clearEvents()

    fun hasEvent(): Boolean = hasEvents()

    fun isDelegateReady(): Boolean = hasEvents()
}
