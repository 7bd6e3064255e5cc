package com.obvador.app.client.di.module

import com.obvador.app.client.domain.interactor.appevent.ClearAppEvents
import com.obvador.app.client.domain.interactor.appevent.HasAppEvent
import com.obvador.app.client.domain.repository.DynamicYieldRepository
import com.obvador.app.client.domain.util.LiverpoolFCAppCloudConfigHelper
import com.obvador.app.platform.domain.analytics.v2.content.ContentAnalytics
import com.obvador.app.platform.domain.interactor.splash.SplashInteractor
import com.obvador.app.platform.model.AppCloudSettings
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val splashModule = module {
  // factory makes a new helper on every SplashInteractor lookup, so both dependencies are looked
  // up again each time.
  factory<SplashInteractor> {
    // Anything requesting SplashInteractor receives this helper, so it must implement that
    // interface.
    LiverpoolFCAppCloudConfigHelper(
      get<DynamicYieldRepository>(),
      // The app cloud settings are resolved with the Android application as parameter
      get<AppCloudSettings>(parameters = { parametersOf(androidApplication()) })
    )
  }
  // The splash destination's app events and the launch and country tracking.
  factory { ClearAppEvents(get()) }
  factory { HasAppEvent(get()) }
  factory { ContentAnalytics(get()) }
}
