package com.obvador.platform.component.checkout.domain.interactor

/**
 * Express checkout step run with the user's authentication.
 */
interface CheckoutAuthB
