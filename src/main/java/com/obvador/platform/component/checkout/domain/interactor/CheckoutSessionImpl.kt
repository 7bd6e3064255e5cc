/*
 * Keeps a GetAuthentication and a CheckoutRepository as private properties; with no class body,
 * CheckoutSession must leave no abstract members to implement.
 */
package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.app.platform.domain.interactor.authentication.GetAuthentication
import com.obvador.platform.component.checkout.domain.repository.CheckoutRepository

class CheckoutSessionImpl(
    private val getAuthentication: GetAuthentication,
    private val checkoutRepository: CheckoutRepository
) : CheckoutSession
