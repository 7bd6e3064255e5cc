package com.obvador.platform.component.product.reviewdetail

/**
 * Settings to be applied in review detail component
 * */
data class ReviewDetailSettings(
    /**
     * The page size of product forms.
     * */
    val pageSize: Int = 20
)
