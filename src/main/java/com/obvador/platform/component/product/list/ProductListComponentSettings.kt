package com.obvador.platform.component.product.list

/**
 * Configuration for the settings of Product List POQ Components.
 *
 * @property pageSize Number of items each loading step will load.
 */
data class ProductListComponentSettings(
    val pageSize: Int = 48
)
