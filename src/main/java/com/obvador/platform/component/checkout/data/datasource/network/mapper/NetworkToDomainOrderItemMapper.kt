package com.obvador.platform.component.checkout.data.datasource.network.mapper

/**
 * Maps an express checkout network order item into its domain form.
 */
interface NetworkToDomainOrderItemMapper
