/*
 * Declares one invoke operator, so an instance is called like a function.
 */
package com.obvador.platform.component.checkout.domain.interactor

interface ClearCart {
    operator fun invoke()
}
