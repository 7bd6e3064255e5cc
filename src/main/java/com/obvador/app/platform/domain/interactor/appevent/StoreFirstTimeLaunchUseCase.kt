package com.obvador.app.platform.domain.interactor.appevent

/**
 * The name onboarding gives to [AppEventCommand]: records that the first launch is done.
 */
typealias StoreFirstTimeLaunchUseCase = AppEventCommand
