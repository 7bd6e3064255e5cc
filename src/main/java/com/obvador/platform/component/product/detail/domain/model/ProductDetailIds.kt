package com.obvador.platform.component.product.detail.domain.model

/**
 * The key a product detail is requested by: one of the [Reference] kinds.
 */
typealias ProductDetailIds = Reference
