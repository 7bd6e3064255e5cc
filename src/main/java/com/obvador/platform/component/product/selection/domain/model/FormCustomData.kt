package com.obvador.platform.component.product.selection.domain.model

/**
 * Custom data that a client attaches to a form (a size, a colour) of a product.
 */
interface FormCustomData
