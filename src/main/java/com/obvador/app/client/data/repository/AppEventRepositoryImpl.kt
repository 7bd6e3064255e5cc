/*
 * Combines two event repository contracts: the platform one is fully delegated to the injected
 * repository, while the client one clears or checks local event storage and forwards the readiness
 * check to that same delegate.
 */
package com.obvador.app.client.data.repository

import com.obvador.app.client.data.preferences.AppEventStorage
import com.obvador.app.platform.domain.repository.AppEventRepository
import javax.inject.Inject

class AppEventRepositoryImpl @Inject constructor(
    private val delegate: AppEventRepository,
    private val appEventStorage: AppEventStorage
) : AppEventRepository by delegate, com.obvador.app.client.domain.repository.AppEventRepository {

    override fun clearStorage() {
        appEventStorage.clear()
    }

    override fun isStorageEmpty(): Boolean {
        return appEventStorage.isEmpty()
    }

    override fun isDelegateReady(): Boolean {
        return delegate.isDelegateReady()
    }
}
