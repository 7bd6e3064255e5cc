/*
 * Koin module that registers the swipe-to-like repository, local data source and mapper as
 * factories, so every resolution builds a new instance. Each type is registered twice: once
 * unqualified and once under a name made of "Platform" plus the interface's fully qualified class
 * name. Both registrations build the same implementation.
 */
package com.obvador.platform.component.swipetolike.data.di

import com.obvador.platform.component.swipetolike.data.datasource.local.localstorage.SharedPreferencesSwipeToLikeDataSource
import com.obvador.platform.component.swipetolike.data.datasource.local.localstorage.SwipeToLikeLocalDataSource
import com.obvador.platform.component.swipetolike.data.datasource.local.mapper.LocalBookmarkMapper
import com.obvador.platform.component.swipetolike.data.datasource.local.mapper.LocalBookmarkMapperImpl
import com.obvador.platform.component.swipetolike.data.repository.SwipeToLikeRepositoryImpl
import com.obvador.platform.component.swipetolike.domain.repository.SwipeToLikeRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The SwipeToLike data layer module dependency definition.
 */
val module: Module = module(createdAtStart = false) {

    // Repositories ///////////////////////////////////////////////////////////////////////////
    factory<SwipeToLikeRepository> { SwipeToLikeRepositoryImpl(get(), get()) }
    // The named definition still resolves its constructor arguments with unqualified get() calls,
    // so it gets the same dependencies as the unqualified one.
    factory<SwipeToLikeRepository>(named("Platform" + SwipeToLikeRepository::class.java.name)) { SwipeToLikeRepositoryImpl(get(), get()) }
    // For datasources ///////////////////////////////////////////////////////////////////////////
    factory<SwipeToLikeLocalDataSource> { SharedPreferencesSwipeToLikeDataSource(get()) }
    // The SharedPreferences comes from get(), so creating this fails at resolution time unless
    // some loaded module defines one.
    factory<SwipeToLikeLocalDataSource>(named("Platform" + SwipeToLikeLocalDataSource::class.java.name)) { SharedPreferencesSwipeToLikeDataSource(get()) }
    // For mappers ///////////////////////////////////////////////////////////////////////////
    factory<LocalBookmarkMapper> { LocalBookmarkMapperImpl() }
    // For example, this is registered under "Platform" followed by the full class name of
    // LocalBookmarkMapper; the mapper needs no dependencies.
    factory<LocalBookmarkMapper>(named("Platform" + LocalBookmarkMapper::class.java.name)) { LocalBookmarkMapperImpl() }

}
