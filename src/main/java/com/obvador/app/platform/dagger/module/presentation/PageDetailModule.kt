package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.page.PageDetailActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module

/**
 * [PageDetailActivity] as the Activity of its graph.
 */
@Module
class PageDetailModule : BaseActivityModule<PageDetailActivity>()
