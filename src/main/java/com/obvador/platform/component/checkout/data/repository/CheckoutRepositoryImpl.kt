/*
 * Holds the checkout repository's dependencies: a header provider, the checkout API service, a
 * PoqResult-to-PoqResult mapper, and several domain-to-network and network-to-domain mappers, all
 * kept as private read-only properties.
 */
package com.obvador.platform.component.checkout.data.repository

import com.obvador.app.platform.data.network.header.HeaderProvider
import com.obvador.platform.component.checkout.data.datasource.network.apiservice.CheckoutApiService
import com.obvador.platform.component.checkout.data.datasource.network.mapper.DomainToNetworkAddressMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.DomainToNetworkCartItemMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.DomainToNetworkCustomerMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.DomainToNetworkPaymentMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkToDomainCustomDataMapper
import com.obvador.platform.component.checkout.data.datasource.network.mapper.NetworkToDomainOrderMapper
import com.obvador.platform.component.checkout.domain.repository.CheckoutRepository
import com.obvador.platform.poqresult.PoqResultToPoqResultMapper

/**
 * Every dependency arrives through the constructor as a private val, so an instance never swaps
 * them. When wiring, match arguments by declared type, because names and types are written
 * independently: domainToNetworkGetOrderSummaryRequestMapper is typed
 * DomainToNetworkCartItemMapper.
 */
class CheckoutRepositoryImpl(
    private val authenticationHeadersFactory: HeaderProvider,
    private val checkoutApiService: CheckoutApiService,
    private val poqResultToPoqResultMapper: PoqResultToPoqResultMapper,
    private val domainToNetworkGetOrderSummaryRequestMapper: DomainToNetworkCartItemMapper,
    private val networkToDomainOrderMapper: NetworkToDomainOrderMapper,
    private val domainToNetworkAddressMapper: DomainToNetworkAddressMapper,
    private val domainToNetworkSetShippingMethodRequestMapper: DomainToNetworkPaymentMapper,
    private val domainToNetworkPlacePayPalOrderRequestMapper: DomainToNetworkCustomerMapper,
    private val networkToDomainPlaceOrderResponseMapper: NetworkToDomainCustomDataMapper
) : CheckoutRepository
