package com.obvador.platform.view.video.di

import com.obvador.platform.view.video.factory.CacheFactory
import com.obvador.platform.view.video.factory.PlayerFactory
import com.obvador.platform.view.video.factory.PlayerFactoryImpl
import com.obvador.platform.view.video.factory.SimpleCacheProvider
import com.obvador.platform.view.video.viewmodel.PdpVideoTrackingViewModel
import com.obvador.platform.view.video.viewmodel.VideoTrackingListener
import com.obvador.platform.view.video.viewmodel.VideoViewModel
import com.obvador.platform.view.video.viewmodel.VideoViewState
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * A module declaration. Each definition is also registered under a qualifier made of
 * "Platform" followed by the class name of its type.
 */
private val videoModule = module(createdAtStart = false) {
    factory<VideoViewState> { VideoViewModel() }
    // The product video screen tracks each play of its video.
    factory<VideoTrackingListener> { PdpVideoTrackingViewModel(get()) }
    factory<VideoViewState>(named("Platform${VideoViewState::class.java.name}")) {
        VideoViewModel()
    }

    // Single, so every unqualified caller shares one player and one current video, which lets
    // isCurrent see what another view started.
    single<PlayerFactory> {
        PlayerFactoryImpl(
            simpleCache = get(),
            context = androidContext()
        )
    }

    // The qualified player factory is a factory definition, not a single.
    factory<PlayerFactory>(named("Platform${PlayerFactory::class.java.name}")) {
        // A new instance on each resolution, with its own player and current video, not shared
        // with the single above.
        PlayerFactoryImpl(
            simpleCache = get(),
            context = androidContext()
        )
    }

    factory<CacheFactory> { SimpleCacheProvider(androidContext()) }
    factory<CacheFactory>(named("Platform${CacheFactory::class.java.name}")) {
        SimpleCacheProvider(
            androidContext()
        )
    }

    // Only one SimpleCache may use a folder at a time, so the cache is built once here however
    // many providers are made.
    single { get<CacheFactory>().createCache() }
}

/**
 * Get the module containing registers of video dependencies.
 */
fun getVideoModule(): Module = videoModule
