/*
 * Defines the contract for loading home banners as a Single of PoqResult.
 */
package com.obvador.app.client.data.network.apiservices

import com.obvador.app.client.data.model.LiverpoolFCNetworkBanner
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface LiverpoolFCBannerApiService {

    /**
     * headersMap is forwarded on each call, and isRefresh is a flag that the implementation must
     * turn into request details.
     */
    fun getHomeBanners(
        appId: Int,
        headersMap: Map<String, String>,
        isRefresh: Boolean,
    ): Single<PoqResult<List<LiverpoolFCNetworkBanner>, PoqError>>
}
