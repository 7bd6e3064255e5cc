/*
 * Koin definition that builds NetworkUpdateCartMapper for the Mapper<NetworkUpdateCart,
 * List<UpdateCartItem>> type.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkUpdateCartMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkUpdateCart
import com.obvador.platform.component.checkout.domain.model.UpdateCartItem
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * Its single dependency is the list mapper found under the
 * listDomainToNetworkUpdateCartItemMapperName qualifier, so that name must be bound to a
 * compatible mapper.
 */
internal val updateCartMapper: Definition<Mapper<NetworkUpdateCart, List<UpdateCartItem>>> = {
    NetworkUpdateCartMapper(
        get(qualifier = named(listDomainToNetworkUpdateCartItemMapperName))
    )
}
