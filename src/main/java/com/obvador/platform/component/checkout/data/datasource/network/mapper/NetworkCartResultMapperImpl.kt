package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Implementation of [NetworkCartResultMapper] that mapper a [NetworkCart] into [Cart]
 * @property networkToDomainCartMapper [Mapper] to transform [NetworkCart] into [Cart]
 * @constructor
 */
class NetworkCartResultMapperImpl(
    private val networkToDomainCartMapper: Mapper<Cart, NetworkCart>
) : NetworkCartResultMapper {
    /**
     * Maps the origin [PoqResult] of [NetworkCart] to [PoqResult] of [Cart]
     *
     * @param origin [PoqResult] of [NetworkCart] to be mapped
     * @return [PoqResult] of [Cart]
     */
    override fun mapCart(origin: PoqResult<NetworkCart, PoqError>): PoqResult<Cart?, PoqError> {
        return when (origin) {
            is PoqResult.Success -> {
                val cart = origin.value
                // A cart counts as present only if cartId is neither null nor empty and cartItems
                // is not null. An empty item list still counts as present.
                val hasCart = cart
                    .cartId
                    .isNullOrEmpty()
                    .not() && cart.cartItems != null

                when {
                    // A cart that is absent is a success carrying null, not a Failure, so callers
                    // can tell "no cart" apart from an error.
                    !hasCart -> PoqResult.Success(null)
                    else -> PoqResult.Success(networkToDomainCartMapper.map(cart))
                }
            }
            is PoqResult.Failure -> origin
        }
    }
}
