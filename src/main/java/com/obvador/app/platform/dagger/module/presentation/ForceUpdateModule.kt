package com.obvador.app.platform.dagger.module.presentation

import com.obvador.app.platform.view.main.forceupdate.ForceUpdateActivity
import com.obvador.platform.core.dagger.BaseActivityModule
import dagger.Module

/**
 * [ForceUpdateActivity] as the Activity of its graph.
 */
@Module
class ForceUpdateModule : BaseActivityModule<ForceUpdateActivity>()
