package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddToCartRequest
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCart
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkPromotion
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.platform.component.checkout.domain.model.Cart
import com.obvador.platform.component.checkout.domain.model.Promotion
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The cart result, promotion list and add-to-cart request mappers, and the default custom data
 * mappers that the cart mappers look up by name: those that read custom data get an empty map,
 * those that write it get null. The client replaces a default by registering the same name.
 */
object CartDataExtraDi {

    val module = module {
        factory<Mapper<PoqResult<Cart, PoqError>, PoqResult<NetworkCart, PoqError>>>(
            named("NetworkToDomainCartPoqResultMapperName"),
            CartPoqResultMapperFactory
        )
        factory<Mapper<List<Promotion>, List<NetworkPromotion>>>(
            named("ListNetworkToDomainPromotionMapperName"),
            promotionListMapper
        )
        factory<Mapper<NetworkAddToCartRequest, AddToCartRequest>>(
            named(domainToNetworkAddToCartListMapperName),
            addToCartRequestMapper
        )
        factory<Mapper<Map<String, Any>, Any>>(named("AddVoucherCustomAnyToMapMapperName"), voucherMapMapper)
        factory<Mapper<Map<String, Any>, Any>>(named("DeleteVoucherCustomAnyToMapMapperName"), defaultMapMapper)
        factory<Mapper<Map<String, Any>, Any>>(named("UpdateCartItemCustomAnyToMapMapperName"), promotionMapMapper)
        factory<Mapper<Map<String, Any>, Any>>(named("AddToCartCustomAnyToMapMapperName"), MapToAnyMapperFactory)
        factory<Mapper<Any?, Map<String, Any>>>(named("VoucherCustomMapToAnyMapperName"), mapToAnyMapper)
        factory<Mapper<Any?, Map<String, Any>>>(named("PromotionCustomMapToAnyMapperName"), AnyToMapMapperFactory)
    }
}
