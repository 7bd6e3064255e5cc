package com.obvador.platform.component.product.list

/**
 * Provider of the global Product List settings.
 */
internal var provider: () -> ProductListComponentSettings = { ProductListComponentSettings() }
