/*
 * Holds the string qualifiers that link cart mapper registrations to the factories that look them
 * up, and exposes cartModule for the cart data layer. Each single-item qualifier is a mapper
 * class's fully qualified JVM name.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkAddToCartRequestMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkUpdateCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkUpdateCartMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartPriceMapper
import org.koin.dsl.module

// Koin qualifier names under which the cart mappers are registered
internal val domainToNetworkUpdateCartItemMapperName = NetworkUpdateCartItemMapper::class.java.name
internal val listDomainToNetworkUpdateCartItemMapperName = "List${NetworkUpdateCartItemMapper::class.java.name}"
internal val domainToNetworkUpdateCartMapperName = NetworkUpdateCartMapper::class.java.name

internal val networkToDomainCartPriceMapperName = NetworkCartPriceMapper::class.java.name
internal val networkToDomainCartItemMapperName = NetworkCartItemMapper::class.java.name
/**
 * A list qualifier is "List" joined with no separator to the element mapper's class name, for
 * example
 * "Listcom.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartItemMapper",
 * so it never equals the single-item name.
 */
internal val listNetworkToDomainCartItemMapperName = "List${NetworkCartItemMapper::class.java.name}"
internal val networkToDomainCartMapperName = NetworkCartMapper::class.java.name

internal val domainToNetworkAddToCartListMapperName = NetworkAddToCartRequestMapper::class.java.name

/**
 * The module body only calls CartModuleDefinitions(), so the registrations themselves come from
 * that call.
 */
val cartModule = module { CartModuleDefinitions() }
