package com.obvador.platform.component.webcheckout.domain.model

/**
 * [WebCheckoutHttpMethod] defines the available HTTP methods that will be used to render the checkout URL.
 */
sealed class WebCheckoutHttpMethod {

    /**
     * GET method.
     */
    object Get : WebCheckoutHttpMethod()

    /**
     * POST method.
     */
    object Post : WebCheckoutHttpMethod()
}
