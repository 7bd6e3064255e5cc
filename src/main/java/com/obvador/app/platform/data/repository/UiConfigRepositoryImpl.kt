/*
 * Implements CatalogRepository by returning the UI config read from LocalStorage on each call,
 * synchronously and without a Result wrapper.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.storage.LocalStorage
import com.obvador.app.platform.domain.models.UiConfig
import com.obvador.app.platform.domain.repository.CatalogRepository
import javax.inject.Inject

class UiConfigRepositoryImpl @Inject constructor(
    private val uiConfigStorage: LocalStorage
) : CatalogRepository {

    override fun getUiConfig(): UiConfig = uiConfigStorage.getUiConfig()
}
