package com.obvador.platform.component.checkout.domain.repository

/**
 * Express checkout: order summary, shipping and placing the order.
 */
interface CheckoutRepository
