package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.store.SearchByZipCodeActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module

/**
 * [SearchByZipCodeActivity] as the Activity of its graph.
 */
@Module
class SearchByZipCodeModule : BaseActivityModule<SearchByZipCodeActivity>()
