/*
 * Supplies a Koin definition that wraps the mapper registered under
 * networkToDomainProfileMapperName in a PoqResultMapper. The result is typed over a PoqResult of
 * Profile and a PoqResult of NetworkProfile, both carrying PoqError.
 */
package com.obvador.platform.component.account.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.account.data.datasource.network.model.NetworkProfile
import com.obvador.platform.component.account.domain.model.Profile
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.poqresult.PoqResultMapper
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The wrapped mapper is resolved when this lambda runs and is passed as PoqResultMapper's only
 * argument.
 */
internal val ProfileResultMapperDefinition: Definition<Mapper<PoqResult<Profile, PoqError>, PoqResult<NetworkProfile, PoqError>>> = {
    PoqResultMapper(
        get(
            named("networkToDomainProfileMapperName")
        )
    )
}
