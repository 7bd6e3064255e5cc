package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.UiConfig

/**
 * Gives the UI configuration of the catalogue.
 */
interface CatalogRepository {

    fun getUiConfig(): UiConfig
}
