package com.obvador.platform.component.checkout.data.datasource.network.apiservice

/**
 * The express checkout calls of [com.obvador.platform.component.checkout.data.datasource.network.api.CheckoutApi].
 */
interface CheckoutApiService
