/*
 * Calls setUp only when the DTO is non-null, so a null argument leaves the button untouched.
 * JvmName fixes the Java class name as AddToCartButtonKt.
 */
@file:JvmName("AddToCartButtonKt")

package com.obvador.platform.view.formselection.addtocart.ui

import com.obvador.platform.component.product.selection.domain.model.Variant
import com.obvador.platform.view.formselection.addtocart.model.AddToCartViewDTO

fun <T : Variant> AddToCartButton.setUpButton(addToCartViewDto: AddToCartViewDTO<T>?) {
    addToCartViewDto?.let {
        this.setUp(addToCartViewDto)
    }
}
