package com.obvador.app.platform.view.base

/**
 * The lifecycle calls a screen makes on its view model.
 */
interface BaseViewModelContract {

    fun onCreate()

    fun start()

    fun onStart()

    fun onResume()

    fun onDestroy()

    fun onCleared()

    /**
     * Drops what the view model holds when its screen ends.
     */
    fun release() = onCleared()

    /**
     * Drops what the view model holds, as [release] does.
     */
    fun dispose() = onCleared()
}
