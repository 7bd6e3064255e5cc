package com.obvador.platform.component.checkout.data.datasource.network.mapper

/**
 * Maps a domain cart item into its express checkout network form.
 */
interface DomainToNetworkCartItemMapper
