/*
 * Koin definition that builds NetworkCartResultMapperImpl around the mapper registered under the
 * networkToDomainCartMapperName qualifier and exposes it as the NetworkCartResultMapper interface.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartResultMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkCartResultMapperImpl
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

internal val networkCartMapper: Definition<NetworkCartResultMapper> = {
    NetworkCartResultMapperImpl(
        get(qualifier = named(networkToDomainCartMapperName))
    )
}
