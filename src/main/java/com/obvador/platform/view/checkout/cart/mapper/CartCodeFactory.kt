/*
 * Declares how a cart code and optional custom data become an AddVoucherRequest.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest

public interface CartCodeFactory {
    public fun createCartCode(code: String, customData: Any?): AddVoucherRequest
}
