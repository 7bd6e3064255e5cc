package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkDeleteVoucherRequest
import com.obvador.platform.component.checkout.domain.model.DeleteVoucherRequest

/**
 * Network implementation for [Mapper] that maps a [DeleteVoucherRequest] object to [NetworkDeleteVoucherRequest].
 *
 * @property customDataMapper the [Mapper] for the custom data prop.
 */
class NetworkDeleteVoucherRequestMapper(private val customDataMapper: Mapper<Map<String, Any>, Any>) : Mapper<NetworkDeleteVoucherRequest, DeleteVoucherRequest> {

    /**
     * Maps a [DeleteVoucherRequest] object to a [NetworkDeleteVoucherRequest] object.
     *
     * @param origin the [DeleteVoucherRequest] instance.
     * @return a [NetworkDeleteVoucherRequest] instance.
     */
    override fun map(origin: DeleteVoucherRequest): NetworkDeleteVoucherRequest {
        // The voucher is identified by id here, while the add request sends a code. Custom data
        // goes through customDataMapper only when non-null; otherwise the field stays null.
        return NetworkDeleteVoucherRequest(
            id = origin.id,
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
