/*
 * Supplies a Koin definition typed Mapper<Profile, NetworkProfile>. It is built as a
 * NetworkProfileToDomainMapper, with its custom-data mapper resolved by qualifier.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.mapper.NetworkProfileToDomainMapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.Profile
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The custom-data mapper comes from the networkToDomainProfileCustomDataMapperName registration.
 * If no definition carries that exact name, resolution fails.
 */
internal val NetworkProfileCustomDataMapperDefinition: Definition<Mapper<Profile, NetworkProfile>> = {
    NetworkProfileToDomainMapper(
        customDataMapper = get(
            named("networkToDomainProfileCustomDataMapperName")
        )
    )
}
