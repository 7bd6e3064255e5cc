package com.obvador.app.client.di.module

import com.obvador.app.client.domain.repository.DynamicYieldRepository
import com.obvador.app.client.domain.util.ClientAppCloudConfigHelper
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
    ClientAppCloudConfigHelper(
      get<DynamicYieldRepository>(),
      // The app cloud settings are resolved with the Android application as parameter
      get<AppCloudSettings>(parameters = { parametersOf(androidApplication()) })
    )
  }
}
