/*
 * Declares what a splash view model exposes: dialogs as an Rx stream and the loaded splash state
 * as LiveData, which starts receiving values once subscribeToSplash is called.
 */
package com.obvador.app.platform.presentation.splash.viewModel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.interactor.splash.model.SplashState
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

interface SplashViewModel : BaseViewModelContract {

    val dialogMessages: Observable<DialogMessage>

    val splashState: LiveData<SplashState>

    /**
     * Starts loading the splash state.
     */
    fun subscribeToSplash()
}
