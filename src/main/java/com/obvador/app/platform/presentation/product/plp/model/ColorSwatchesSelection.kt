/*
 * Pairs a product's color list with the currently chosen color's id.
 */
package com.obvador.app.platform.presentation.product.plp.model

import com.obvador.app.platform.domain.product.models.ProductColor

data class ColorSwatchesSelection(val productColors: List<ProductColor>, val selectedColorId: Int)
