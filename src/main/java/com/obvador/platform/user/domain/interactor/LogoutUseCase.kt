package com.obvador.platform.user.domain.interactor

/**
 * The logout events that the logout controller observes.
 */
interface LogoutUseCase : ObserveLogout
