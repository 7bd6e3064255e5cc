/*
 * Declares fetching an app's home banners with request headers and a refresh flag, yielding the
 * network banner list or a PoqError.
 */
package com.obvador.platform.component.banner.data.datasource.network.apiservice

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkBanner
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface BannerApiService {
    fun fetchHomeBanners(
        appId: Int,
        headersMap: Map<String, String>,
        isRefresh: Boolean,
    ): Single<PoqResult<List<NetworkBanner>, PoqError>>
}
