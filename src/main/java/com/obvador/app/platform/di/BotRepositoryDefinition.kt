/*
 * Assembles the bot settings repository for Koin from five dependencies resolved out of the
 * calling scope: the API client, app configuration, config item mapper, request headers and
 * network error mapper.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.mightybot.apis.MightyBotApi
import com.obvador.app.platform.data.repository.MightyBotSettingsRepository
import com.obvador.app.platform.domain.repository.MightyBotRepository
import com.obvador.app.platform.model.AppConfig
import com.obvador.app.platform.data.network.mapper.ConfigItemMapper
import com.obvador.app.platform.data.network.RequestHeaders
import com.obvador.app.platform.networkv2.NetworkErrorMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BotRepositoryDefinition : Function2<Scope, ParametersHolder, MightyBotRepository> {
    /**
     * Arguments are passed by position, so their order must match the MightyBotSettingsRepository
     * constructor; parameters go unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MightyBotSettingsRepository(
        scope.get<MightyBotApi>(),
        scope.get<AppConfig>(),
        scope.get<ConfigItemMapper>(),
        scope.get<RequestHeaders>(),
        scope.get<NetworkErrorMapper>()
    )
}
