/*
 * Koin definition that builds NetworkCartRepository and exposes it as CartRepositoryDelegate. It
 * gathers the cart API, the authentication headers factory, the cart count delegate and the
 * request and result mappers, fetching most mappers by qualifier. Some qualifiers come from shared
 * name values and others from string literals.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.repository.CartRepositoryDelegate
import com.obvador.platform.component.checkout.data.repository.NetworkCartRepository
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Unqualified get() calls resolve by type alone, as for networkToDomainAddToCartPoqResultMapper,
 * so they take the unnamed binding of that type. Named arguments keep the ten constructor
 * parameters from being matched to the wrong dependencies.
 */
internal val cartDataRepository: Definition<CartRepositoryDelegate> = {
    NetworkCartRepository(
        cartApiService = get(),
        domainToNetworkUpdateCartMapper = get(qualifier = named(domainToNetworkUpdateCartMapperName)),
        networkToDomainCartPoqResultMapper = get(qualifier = named("NetworkToDomainCartPoqResultMapperName")),
        authenticationHeadersFactory = get(),
        cartCountDelegate = get(),
        domainToNetworkAddToCartRequestMapper = get(qualifier = named(domainToNetworkAddToCartListMapperName)),
        networkToDomainAddToCartPoqResultMapper = get(),
        domainToNetworkAddVoucherRequestMapper = get(qualifier = named("DomainToNetworkAddVoucherRequestMapperName")),
        domainToNetworkDeleteVoucherRequestMapper = get(qualifier = named("DomainToNetworkDeleteVoucherRequestMapperName")),
        networkToDomainVoucherResultMapper = get(qualifier = named("NetworkToDomainAddVoucherToCartPoqResultMapperName"))
    )
}
