package com.obvador.platform.component.checkout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.Mapper

/**
 * Implementation of [DomainToNetworkCustomerMapper] that exposes a set of mappers to convert
 * [Customer] into [NetworkCustomer]
 * @property domainToNetworkAddressMapper [Mapper] to transform
 * [Customer.shippingAddress] into [NetworkCustomer.shippingAddress]
 * [Customer.billingAddress] into [NetworkCustomer.billingAddress]
 * @property customDataMapper [Mapper] to transform
 * [Customer.customData] into [NetworkCustomer.customData]
 * @constructor
 */
class DomainToNetworkCustomerMapperImpl(
    private val domainToNetworkAddressMapper: DomainToNetworkAddressMapper,
    private val customDataMapper: Mapper<Map<String, @JvmSuppressWildcards Any>, Any>
) : DomainToNetworkCustomerMapper
