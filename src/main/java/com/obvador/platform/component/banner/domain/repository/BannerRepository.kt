/*
 * Declares the banner data contract: given authentication and options, getBanners returns a single
 * RxJava result holding either the list of banners or a PoqError.
 */
package com.obvador.platform.component.banner.domain.repository

import com.obvador.app.platform.domain.models.dto.Authentication
import com.obvador.platform.component.banner.domain.model.Banner
import com.obvador.platform.component.banner.domain.model.GetBannersOptions
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface BannerRepository {

    fun getBanners(
        authentication: Authentication,
        getBannersOptions: GetBannersOptions
    ): Single<PoqResult<List<Banner>, PoqError>>
}
