package com.obvador.app.platform.presentation.main.viewmodel

import javax.inject.Inject

/**
 * The bottom navigation screen's view model, as BottomNavigationModule binds it. The screen's
 * work (tabs, badges, deferred links) is done by the activity and its controller, so starting and
 * stopping hold nothing.
 */
class BottomNavigationViewModelImpl @Inject constructor() : BottomNavigationViewModel {
    override fun start() {
    }

    override fun stop() {
    }
}
