package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.page.PoqWebViewAuthActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module

/**
 * [PoqWebViewAuthActivity] as the Activity of its graph.
 */
@Module
class PoqWebViewAuthModule : BaseActivityModule<PoqWebViewAuthActivity>()
