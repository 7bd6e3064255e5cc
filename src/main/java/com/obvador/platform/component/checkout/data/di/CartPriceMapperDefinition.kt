/*
 * Koin definition that supplies NetworkCartPriceMapper as the ListMapper2 between Price.Amount and
 * NetworkCartPrice. It has no dependencies, so building it makes no further container lookups.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.domain.models.Price
import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartPriceMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkCartPrice
import org.koin.core.definition.Definition

internal val cartPriceMapper: Definition<ListMapper2<Price.Amount, NetworkCartPrice>> = {
    NetworkCartPriceMapper()
}
