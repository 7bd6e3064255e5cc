package com.obvador.platform.component.checkout.data.datasource.network.mapper

/**
 * Maps an express checkout network custom data into its domain form.
 */
interface NetworkToDomainCustomDataMapper
