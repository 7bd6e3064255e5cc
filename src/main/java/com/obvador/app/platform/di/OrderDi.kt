/*
 * Wires the order history's data layer into Koin. OrderApi is created once from the registered
 * Retrofit and kept as a single. The mapper, service, gateway and PreferencesHelper are factories,
 * built fresh on every lookup. A Retrofit must be registered in a loaded module, or the first
 * OrderApi lookup fails.
 */
package com.obvador.app.platform.di

import com.obvador.app.platform.data.network.api.order.apis.OrderApi
import com.obvador.app.platform.data.network.apiservice.DefaultOrderService
import com.obvador.app.platform.data.network.apiservice.OrderService
import com.obvador.app.platform.data.network.mapper.NetworkOrderMapper
import com.obvador.app.platform.data.network.mapper.NullSerializableMapper
import com.obvador.app.platform.data.network.mapper.OrderAddressNetworkMapper
import com.obvador.app.platform.data.network.mapper.OrderItemMapperImpl
import com.obvador.app.platform.data.network.mapper.OrderMapper
import com.obvador.app.platform.data.network.mapper.ShippingAddressNetworkMapper
import com.obvador.app.platform.data.repository.OrderRepository
import com.obvador.app.platform.domain.repository.OrderGateway
import com.obvador.app.platform.util.PreferencesHelper
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The legacy order history's data: the orders API, its service and mapper, and the
 * [OrderGateway] that the order screens' Dagger modules take from Koin.
 */
object OrderDi {

    val module = module {
        factory { PreferencesHelper(get()) }
        single<OrderApi> { get<Retrofit>().create(OrderApi::class.java) }
        // The mapper graph is built by hand rather than resolved. Each OrderMapper therefore gets
        // its own sub-mappers, including two separate NullSerializableMapper instances.
        factory<OrderMapper> {
            NetworkOrderMapper(
                OrderItemMapperImpl(NullSerializableMapper()),
                NullSerializableMapper(),
                ShippingAddressNetworkMapper(),
                OrderAddressNetworkMapper()
            )
        }
        // All four arguments are resolved by type, so each type they need must be registered in
        // some loaded module.
        factory<OrderService> { DefaultOrderService(get(), get(), get(), get()) }
        factory<OrderGateway> { OrderRepository(get(), get()) }
    }
}
