package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.datasource.network.mapper.DomainToNetworkAddToCartRequestMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.DomainToNetworkUpdateCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.DomainToNetworkUpdateCartMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkToDomainCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkToDomainCartMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkToDomainCartPriceMapper
import org.koin.dsl.module

// Koin qualifier names under which the cart mappers are registered
internal val domainToNetworkUpdateCartItemMapperName = DomainToNetworkUpdateCartItemMapper::class.java.name
/**
 * Same class as the single-item name above, but prefixed with "List" so the list mapper gets its
 * own qualifier and does not collide with the item mapper.
 */
internal val listDomainToNetworkUpdateCartItemMapperName = "List${DomainToNetworkUpdateCartItemMapper::class.java.name}"
internal val domainToNetworkUpdateCartMapperName = DomainToNetworkUpdateCartMapper::class.java.name

/**
 * These values derive from fully qualified class names, so moving or renaming a mapper class
 * changes its qualifier. Registrations and lookups must both read these vals to stay matched.
 */
internal val networkToDomainCartPriceMapperName = NetworkToDomainCartPriceMapper::class.java.name
internal val networkToDomainCartItemMapperName = NetworkToDomainCartItemMapper::class.java.name
/**
 * The "List" prefix keeps this qualifier apart from the single-item cart mapper's.
 */
internal val listNetworkToDomainCartItemMapperName = "List${NetworkToDomainCartItemMapper::class.java.name}"
internal val networkToDomainCartMapperName = NetworkToDomainCartMapper::class.java.name

internal val domainToNetworkAddToCartListMapperName = DomainToNetworkAddToCartRequestMapper::class.java.name

val cartModule = module { CartModuleDefinitions() }
