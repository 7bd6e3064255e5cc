package com.obvador.platform.component.checkout.data.datasource.network.mapper

/**
 * Maps an express checkout network shipping method into its domain form.
 */
interface NetworkToDomainShippingMethodMapper
