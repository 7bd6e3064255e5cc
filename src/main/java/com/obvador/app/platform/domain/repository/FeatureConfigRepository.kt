package com.obvador.app.platform.domain.repository

import com.obvador.app.platform.domain.models.FeatureConfig

/**
 * Gives the feature configuration of the app.
 */
interface FeatureConfigRepository {

    fun getFeatureConfig(): FeatureConfig
}
