/*
 * Koin definition that builds a NetworkAddVoucherRequestMapper and passes it the mapper registered
 * under the AddVoucherCustomAnyToMapMapperName qualifier.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkAddVoucherRequestMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The literal qualifier has to match its registration exactly; a typo only surfaces at runtime,
 * when Koin fails to resolve it as this definition runs.
 */
internal val addVoucherRequestMapper: Definition<Mapper<NetworkAddVoucherRequest, AddVoucherRequest>> = {
    NetworkAddVoucherRequestMapper(
        get(named("AddVoucherCustomAnyToMapMapperName"))
    )
}
