/*
 * Implements CheckoutApiService, holding CheckoutApi and a PoqError-typed PoqResultWrapper, the
 * same pairing CartApiServiceImpl uses for its cart calls.
 */
package com.obvador.platform.component.checkout.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.platform.component.checkout.data.datasource.network.api.CheckoutApi
import com.obvador.platform.poqresult.PoqError

internal class CheckoutApiServiceImpl(
    private val checkoutApi: CheckoutApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>
) : CheckoutApiService
