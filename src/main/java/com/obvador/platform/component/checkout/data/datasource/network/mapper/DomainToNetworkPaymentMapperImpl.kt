package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Implementation of [DomainToNetworkPaymentMapper] that exposes an implementation of a mapper to
 * convert [Payment] into [NetworkPayment]
 * @property customDataMapper [Mapper] to transform [Payment.customData] into [NetworkPayment.customData]
 * @constructor
 */
class DomainToNetworkPaymentMapperImpl(
    private val customDataMapper: Mapper<Map<String, @JvmSuppressWildcards Any>, Any>
) : DomainToNetworkPaymentMapper
