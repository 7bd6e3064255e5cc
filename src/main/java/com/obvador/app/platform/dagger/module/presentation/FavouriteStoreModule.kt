package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.store.FavouriteStoreActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module

/**
 * [FavouriteStoreActivity] as the Activity of its graph.
 */
@Module
class FavouriteStoreModule : BaseActivityModule<FavouriteStoreActivity>()
