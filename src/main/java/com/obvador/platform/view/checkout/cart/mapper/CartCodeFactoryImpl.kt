/*
 * Wraps the code and custom data unchanged into an AddVoucherRequest, with no checking or trimming
 * of the code.
 */
package com.obvador.platform.view.checkout.cart.mapper

import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest

public class CartCodeFactoryImpl : CartCodeFactory {
    public override fun createCartCode(code: String, customData: Any?): AddVoucherRequest =
        AddVoucherRequest(code = code, customData = customData)
}
