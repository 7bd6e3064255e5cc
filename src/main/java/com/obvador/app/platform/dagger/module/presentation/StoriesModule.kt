/*
 * Gives the stories activity's Dagger graph its two repositories by fetching them from Koin, which
 * must be started before injection. Both providers are unscoped, so each injection repeats the
 * Koin lookup.
 */
package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.domain.repository.FeatureConfigRepository
import com.obvador.app.platform.domain.repository.FilteredResultRepository
import com.obvador.app.platform.view.stories.StoriesActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module
import dagger.Provides
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Dagger presentation module for the [StoriesActivity] contents and behaviour.
 */
@Module
class StoriesModule : BaseActivityModule<StoriesActivity>(), KoinComponent {

    @Provides
    fun provideStoriesRepository(): FeatureConfigRepository {

        return get<FeatureConfigRepository>()
    }

    /**
     * Binds the FilteredResultRepository type, since Dagger ignores the method name.
     */
    @Provides
    fun provideCatalogueRepository(): FilteredResultRepository {

        return get<FilteredResultRepository>()
    }


}
