/*
 * Declares an invoke operator whose Single yields either a Cart or a PoqError inside a PoqResult.
 */
package com.obvador.platform.component.checkout.domain.interactor

import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single

interface GetCart {
    operator fun invoke(): Single<PoqResult<Cart, PoqError>>
}
