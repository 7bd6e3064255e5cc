package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.page.PoqWebViewActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module

/**
 * [PoqWebViewActivity] as the Activity of its graph.
 */
@Module
class PoqWebViewModule : BaseActivityModule<PoqWebViewActivity>()
