package com.obvador.platform.user.domain.interactor

/**
 * Observes the session of the user.
 */
interface UserSessionObserver
