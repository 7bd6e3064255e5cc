package com.obvador.app.platform.domain.interactor.splash

import com.obvador.app.platform.domain.mightybot.models.ConfigItem

/**
 * Applies the app cloud settings fetched at start.
 */
interface SplashInteractor {

    fun applyMightyBotSettings(configItemList: List<ConfigItem>?)
}
