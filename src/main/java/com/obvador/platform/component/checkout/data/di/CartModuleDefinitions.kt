package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.apiservice.CartApiService
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartResultMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartTotalMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartItem
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCartItem
import com.obvador.platform.component.checkout.data.repository.CartCountStore
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.CartItem
import com.obvador.platform.component.checkout.domain.model.Promotion
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Registers the definitions of this package: each type unqualified and under "Platform" + its
 * class name, the generic mappers under the names that their lookups use.
 */
internal fun Module.CartModuleDefinitions() {
    factory<NetworkCartTotalMapper>(definition = NetworkCartPriceMapperFactory)
    factory<NetworkCartTotalMapper>(
        named("Platform" + NetworkCartTotalMapper::class.java.name),
        NetworkCartPriceMapperFactory
    )
    factory<CartApiService>(definition = CartApiServiceFactory)
    factory<CartApiService>(named("Platform" + CartApiService::class.java.name), CartApiServiceFactory)
    factory<Mapper<List<NetworkUpdateCartItem>, List<UpdateCartItem>>>(
        named(listDomainToNetworkUpdateCartItemMapperName),
        UpdateCartItemListMapperFactory
    )
    factory<ListMapper2<List<CartItem?>, List<NetworkCartItem?>>>(
        named(listNetworkToDomainCartItemMapperName),
        CartItemListMapperFactory
    )
    factory<CartCountStore>(definition = CartRepositoryFactory)
    factory<CartCountStore>(named("Platform" + CartCountStore::class.java.name), CartRepositoryFactory)
    factory<NetworkCartResultMapper>(definition = networkCartMapper)
    factory<NetworkCartResultMapper>(named("Platform" + NetworkCartResultMapper::class.java.name), networkCartMapper)
    factory<Mapper<NetworkUpdateCartItem, UpdateCartItem>>(
        named(domainToNetworkUpdateCartItemMapperName),
        UpdateCartItemMapperFactory
    )
    factory<Mapper<CartItem, NetworkCartItem>>(named(networkToDomainCartItemMapperName), CartItemMapperFactory)
}
