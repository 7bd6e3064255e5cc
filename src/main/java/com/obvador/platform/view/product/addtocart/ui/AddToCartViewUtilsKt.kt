package com.obvador.platform.view.product.addtocart.ui

import com.obvador.platform.component.product.detail.domain.model.Reference

/**
 * Applies the Add to Cart button configuration only if both parameters are non-null.
 *
 * @param uniqueId unique identifier for this add to cart button.
 * @param productDetailIds  Detailed ids.
 */
fun AddToCartRequestDetailsButtonView.setUpIfNotNull(uniqueId: String?, productDetailIds: Reference?) {
    // A null id or reference leaves the view untouched, keeping any content an earlier setUp gave
    // it.
    if (uniqueId != null && productDetailIds != null) {
        setUp(uniqueId, productDetailIds)
    }
}
