/*
 * Fetches home banners by calling the Retrofit BannerApi, with the refresh flag turned into the
 * query map by the injected mapper, and hands the raw Single to the wrapper to become a PoqResult.
 */
package com.obvador.platform.component.banner.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.banner.data.datasource.network.api.BannerApi
import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class BannerApiServiceImpl(
    private val bannerApi: BannerApi,
    private val networkResultToPoqResultMapper: PoqResultWrapper<PoqError>,
    private val refreshMapMapper: Mapper<Map<String, String>, Boolean>,
) : BannerApiService {

    /**
     * subscribeOn applies to the whole wrapped chain, so the request starts on an RxJava io thread
     * whichever scheduler the caller subscribes from.
     */
    override fun fetchHomeBanners(
        appId: Int,
        headersMap: Map<String, String>,
        isRefresh: Boolean,
    ): Single<PoqResult<List<NetworkBanner>, PoqError>> =
        networkResultToPoqResultMapper.wrap(
            bannerApi.getHomeBanners(
                appId,
                headersMap,
                refreshMapMapper.map(isRefresh)
            )
        )
            .subscribeOn(Schedulers.io())
}
