/*
 * Implements the banner contract: it calls the Retrofit API, converts the refresh flag into query
 * options, and wraps the resulting Single in a PoqResult on the IO scheduler.
 */
package com.obvador.app.client.data.network.apiservices

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.app.client.data.network.api.LiverpoolFCBannerApi
import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class LiverpoolFCBannerApiServiceImpl(
    private val bannerApi: LiverpoolFCBannerApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>,
    private val refreshMapMapper: Mapper<Map<String, String>, Boolean>,
) : LiverpoolFCBannerApiService {

    override fun getHomeBanners(
        appId: Int,
        headersMap: Map<String, String>,
        isRefresh: Boolean,
    ): Single<PoqResult<List<LiverpoolFCNetworkBanner>, PoqError>> {
        // refreshMapMapper.map(isRefresh) builds the QueryMap, so the flag reaches the server only
        // as whatever query entries that mapper returns; the request itself is subscribed on the
        // IO scheduler.
        return networkResultToPoqResultMapper.wrap(bannerApi.getHomeBanners(appId, headersMap, refreshMapMapper.map(isRefresh)))
            .subscribeOn(Schedulers.io())
    }
}
