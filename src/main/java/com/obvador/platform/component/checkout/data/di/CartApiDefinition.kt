/*
 * Koin definition that has the container's Retrofit instance generate the CartApi implementation.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.datasource.network.api.CartApi
import org.koin.core.definition.Definition
import retrofit2.Retrofit

internal val cartApi: Definition<CartApi> = {
    get<Retrofit>().create(CartApi::class.java)
}
