/*
 * Returns the feature config held by FeatureConfigSource, read synchronously on each call, with no
 * caching, scheduling or Result wrapping here.
 */
package com.obvador.app.platform.data.repository

import com.obvador.app.platform.data.storage.FeatureConfigSource
import com.obvador.app.platform.domain.models.FeatureConfig
import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import javax.inject.Inject

class FeatureConfigRepositoryImpl @Inject constructor(
    private val featureConfigStorage: FeatureConfigSource
) : FeatureConfigRepository {

    override fun getFeatureConfig(): FeatureConfig = featureConfigStorage.featureConfig
}
