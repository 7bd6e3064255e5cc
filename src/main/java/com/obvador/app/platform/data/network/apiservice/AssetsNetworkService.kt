/*
 * Supplies user token strings by calling the assets API with the configured app id and the given
 * user id; getToken and refreshToken differ only in which assets endpoint they call.
 */
package com.obvador.app.platform.data.network.apiservice

import com.obvador.app.platform.data.network.api.assets.apis.AssetsApi
import com.obvador.app.platform.model.AppConfig
import io.reactivex.Single
import javax.inject.Inject

internal class AssetsNetworkService @Inject constructor(private val assetsApi: AssetsApi,
                                                        private val appConfig: AppConfig) : PoqUserApiService {

    override fun getToken(poqUserId: String): Single<String> {
        return assetsApi.getWebJs(appConfig.appId, poqUserId)
    }

    override fun refreshToken(poqUserId: String): Single<String> {
        return assetsApi.getWebCss(appConfig.appId, poqUserId)
    }
}
