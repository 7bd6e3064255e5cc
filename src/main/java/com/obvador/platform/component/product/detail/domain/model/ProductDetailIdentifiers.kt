package com.obvador.platform.component.product.detail.domain.model

/**
 * The identifiers a product page loads its product by: one of the [Reference] kinds.
 */
typealias ProductDetailIdentifiers = Reference
