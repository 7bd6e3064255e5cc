/*
 * Holds an ObserveUserLoggedIn source, and the class declares no members.
 */
package com.obvador.platform.user.domain.interactor

class UserSessionObserverImpl(
    private val observeUserLoggedIn: ObserveUserLoggedIn
) : UserSessionObserver
