package com.obvador.app.client.domain.repository

import com.obvador.app.platform.domain.repository.AppEventRepository as PlatformAppEventRepository

/**
 * The app events of the platform, and the client's own: whether the country switcher was shown.
 */
interface AppEventRepository : PlatformAppEventRepository {

    fun clearStorage()

    fun isStorageEmpty(): Boolean
}
