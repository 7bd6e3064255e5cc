/*
 * Declares banner loading as one asynchronous call that emits either a banner list or a PoqError.
 */
package com.obvador.platform.component.banner.domain.interactor

import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.component.banner.domain.model.GetBannersOptions
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface GetBanners {
    fun getBanners(getBannersOptions: GetBannersOptions): Single<PoqResult<List<Banner>, PoqError>>
}
