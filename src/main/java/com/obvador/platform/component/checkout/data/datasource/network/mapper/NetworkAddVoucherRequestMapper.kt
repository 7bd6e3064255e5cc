package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.checkout.data.datasource.network.model.NetworkAddVoucherRequest
import com.obvador.platform.component.checkout.domain.model.AddVoucherRequest

/**
 * Network implementation for [Mapper] that maps a [AddVoucherRequest] object to [NetworkAddVoucherRequest].
 *
 * @property customDataMapper the [Mapper] for the custom data prop.
 */
class NetworkAddVoucherRequestMapper(private val customDataMapper: Mapper<Map<String, Any>, Any>) : Mapper<NetworkAddVoucherRequest, AddVoucherRequest> {

    /**
     * Maps a [AddVoucherRequest] object to a [NetworkAddVoucherRequest] object.
     *
     * @param origin the [AddVoucherRequest] instance.
     * @return a [NetworkAddVoucherRequest] instance.
     */
    override fun map(origin: AddVoucherRequest): NetworkAddVoucherRequest {
        // The voucher code passes through unchanged. Custom data goes through customDataMapper
        // only when present, so a null customData leaves the custom field null without calling the
        // mapper.
        return NetworkAddVoucherRequest(
            code = origin.code,
            customData = origin.customData?.let { customDataMapper.map(it) }
        )
    }
}
