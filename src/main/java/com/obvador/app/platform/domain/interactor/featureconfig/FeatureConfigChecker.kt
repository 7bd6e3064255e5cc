/*
 * Answers isEnabled by reading the feature configuration from the repository on every call and
 * returning its isForceUpdateRequired flag, with no caching.
 */
package com.obvador.app.platform.domain.interactor.featureconfig

import com.obvador.app.platform.domain.repository.FeatureConfigRepository

import javax.inject.Inject

class FeatureConfigChecker @Inject constructor(
    private val featureConfigRepository: FeatureConfigRepository
) {

    fun isEnabled(): Boolean {
        val config = featureConfigRepository.getFeatureConfig()
        return config.isForceUpdateRequired
    }
}
