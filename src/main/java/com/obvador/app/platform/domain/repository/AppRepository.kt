package com.obvador.app.platform.domain.repository

/**
 * The name the Dagger config module gives to [FeatureConfigRepository].
 */
typealias AppRepository = FeatureConfigRepository
