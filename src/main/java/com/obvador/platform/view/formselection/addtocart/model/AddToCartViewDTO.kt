/*
 * Pairs a product with its current form selection as the input for add-to-cart buttons, with both
 * sharing the variant type T.
 */
package com.obvador.platform.view.formselection.addtocart.model

import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.component.product.selection.domain.model.ProductSelection
import com.obvador.platform.component.product.selection.domain.model.Variant

data class AddToCartViewDto<T : Variant>(
    val product: ProductSelection<T>,
    val currentSelection: FormSelection<T>,
)

/**
 * Both spellings name the same class, so the two are interchangeable.
 */
typealias AddToCartViewDTO<T> = AddToCartViewDto<T>
