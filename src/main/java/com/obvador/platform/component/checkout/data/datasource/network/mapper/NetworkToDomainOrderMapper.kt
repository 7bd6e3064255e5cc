package com.obvador.platform.component.checkout.data.datasource.network.mapper

/**
 * Maps an express checkout network order into its domain form.
 */
interface NetworkToDomainOrderMapper
