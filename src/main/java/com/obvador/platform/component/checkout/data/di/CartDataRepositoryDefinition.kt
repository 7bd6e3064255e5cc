package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.repository.CartRepositoryDelegate
import com.obvador.platform.component.checkout.data.repository.NetworkCartRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * This is the delegate that cartRepository wraps. Named arguments let the order change freely.
 * Unqualified gets such as apiService, headers, cartCountTracker and networkCartResultMapper each
 * need one binding resolvable by type alone.
 */
internal val cartDataRepository: Definition<CartRepositoryDelegate> = {
    NetworkCartRepository(
        apiService = get(),
        updateCartMapper = get(qualifier = named(CartDiModule.getDomainToNetworkUpdateCartMapperName())),
        poqResultCartItemMapper = get(qualifier = named("NetworkToDomainCartPoqResultMapperName")),
        headers = get(),
        cartCountTracker = get(),
        addUpdateCartListMapper = get(qualifier = named(CartDiModule.getDomainToNetworkAddToCartListMapperName())),
        networkCartResultMapper = get(),
        addVoucherRequestMapper = get(qualifier = named("DomainToNetworkAddVoucherRequestMapperName")),
        deleteVoucherRequestMapper = get(qualifier = named("DomainToNetworkDeleteVoucherRequestMapperName")),
        poqResultCartVoucherItemMapper = get(qualifier = named("NetworkToDomainAddVoucherToCartPoqResultMapperName"))
    )
}
