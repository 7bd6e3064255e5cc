/*
 * Registers a Koin module that creates a fresh BannersInteractor on every GetBanners request, both
 * unqualified and under a name-based qualifier. Each factory resolves GetAuthenticationInfo and
 * BannerRepository from the container, so resolving GetBanners fails unless both are registered.
 */
package com.obvador.platform.component.banner.domain.di

import com.obvador.app.platform.domain.interactor.authentication.GetAuthenticationInfo
import com.obvador.platform.component.banner.domain.interactor.BannersInteractor
import com.obvador.platform.component.banner.domain.interactor.GetBanners
import com.obvador.platform.component.banner.domain.repository.BannerRepository
import org.koin.core.qualifier.named
import org.koin.dsl.module

object BannersDi {

    private val module = module {
        factory<GetBanners> {
            BannersInteractor(
                get<GetAuthenticationInfo>(), get<BannerRepository>()
            )
        }
        // Same definition again under the "Platform"-prefixed qualifier
        factory<GetBanners>(named("Platform${GetBanners::class.qualifiedName}")) {
            BannersInteractor(
                get<GetAuthenticationInfo>(), get<BannerRepository>()
            )
        }
    }

    /**
     * Returns the same module instance on every call.
     */
    fun getModule() = module
}
