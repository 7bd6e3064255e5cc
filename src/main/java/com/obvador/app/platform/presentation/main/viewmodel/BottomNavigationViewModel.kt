package com.obvador.app.platform.presentation.main.viewmodel

/**
 * The view model of the bottom navigation screen, bound to its layout; BottomNavigationActivity
 * starts it in onCreate and stops it in onDestroy.
 */
interface BottomNavigationViewModel {
    fun start()
    fun stop()
}
