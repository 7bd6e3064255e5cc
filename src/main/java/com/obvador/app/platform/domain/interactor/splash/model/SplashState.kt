/*
 * A sealed set of four singleton states: Initial, Loading, Success, Failure.
 */
package com.obvador.app.platform.domain.interactor.splash.model

sealed class SplashState {
    object Initial : SplashState()
    object Loading : SplashState()
    object Success : SplashState()
    object Failure : SplashState()
}
