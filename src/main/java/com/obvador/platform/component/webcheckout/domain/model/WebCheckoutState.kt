package com.obvador.platform.component.webcheckout.domain.model

import com.obvador.platform.poqresult.PoqError

/**
 * [WebCheckoutState] is the model to represent the state of the web checkout.
 */
sealed class WebCheckoutState {

    /**
     * Idle status.
     */
    object Idle : WebCheckoutState()

    /**
     * Custom status.
     *
     * @property customData the custom data
     */
    class Custom(val customData: Any) : WebCheckoutState()

    /**
     * Empty status.
     */
    object Empty : WebCheckoutState()

    /**
     * Ordering status.
     *
     * @property webCheckoutOrder the [WebCheckoutOrder] being processed
     */
    class Ordering(val order: WebCheckoutOrder) : WebCheckoutState()

    /**
     * Error.
     *
     * @property poqError the [PoqError] instance
     */
    class Error(val error: PoqError) : WebCheckoutState()
}
