package com.obvador.platform.component.checkout.data.datasource.network.mapper

/**
 * Maps a domain payment into its express checkout network form.
 */
interface DomainToNetworkPaymentMapper
