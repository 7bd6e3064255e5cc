/*
 * Koin definition that builds a NetworkDeleteVoucherRequestMapper and passes it the mapper
 * registered under the DeleteVoucherCustomAnyToMapMapperName qualifier.
 */
package com.obvador.platform.component.checkout.data.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkDeleteVoucherRequestMapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkDeleteVoucherRequest
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

/**
 * The qualifier is a string literal, so it must match its registration exactly; a mismatch makes
 * Koin fail to resolve it when this definition is requested.
 */
internal val deleteVoucherRequestMapper: Definition<Mapper<NetworkDeleteVoucherRequest, DeleteVoucherRequest>> = {
    NetworkDeleteVoucherRequestMapper(
        get(named("DeleteVoucherCustomAnyToMapMapperName"))
    )
}
