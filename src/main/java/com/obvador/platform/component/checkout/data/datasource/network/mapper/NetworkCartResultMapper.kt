package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Interface for mapping the network cart response wrapped in a [PoqResult] object
 */
interface NetworkCartResultMapper {

    /**
     * Maps the cart object returned by the API service.
     *
     * @param origin the [PoqResult] instance.
     * @return a [PoqResult] instance.
     */
    fun mapCart(origin: PoqResult<NetworkCart, PoqError>): PoqResult<Cart?, PoqError>
}
