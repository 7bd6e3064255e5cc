package com.obvador.platform.view.product.addtocart.model

import com.obvador.platform.poqresult.PoqError

/**
 * Base type for all possible combination of Add to Cart results
 */
sealed interface AddToCartResult {
    /**
     * Represents an error state for the Add to Cart result.
     *
     * @property error The underlying [PoqError] describing the failure.
     */
    data class Error(
        val error: PoqError
    ) : AddToCartResult
}
