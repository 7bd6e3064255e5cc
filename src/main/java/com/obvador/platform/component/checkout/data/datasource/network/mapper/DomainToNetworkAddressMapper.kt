package com.obvador.platform.component.checkout.data.datasource.network.mapper

/**
 * Maps a domain address into its express checkout network form.
 */
interface DomainToNetworkAddressMapper
