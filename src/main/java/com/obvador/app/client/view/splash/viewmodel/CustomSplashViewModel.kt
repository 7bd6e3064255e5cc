package com.obvador.app.client.view.splash.viewmodel

import com.obvador.app.client.domain.interactor.splash.SplashDestination
import com.obvador.app.platform.presentation.system.DialogMessageFactory
import javax.inject.Inject

/**
 * The client's splash view model: the destination comes from [SplashDestination].
 */
class CustomSplashViewModel @Inject constructor(
    splashUseCase: SplashDestination,
    errorDialogMessageFactory: DialogMessageFactory
) : SplashViewModel(splashUseCase, errorDialogMessageFactory)
