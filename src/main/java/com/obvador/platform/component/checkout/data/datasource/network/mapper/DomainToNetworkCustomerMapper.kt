package com.obvador.platform.component.checkout.data.datasource.network.mapper

/**
 * Maps a domain customer into its express checkout network form.
 */
interface DomainToNetworkCustomerMapper
