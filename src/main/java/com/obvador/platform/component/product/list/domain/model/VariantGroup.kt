package com.obvador.platform.component.product.list.domain.model

import com.obvador.app.platform.domain.models.Price

/**
 * The group of variants of a product, common behind the name the images and the price
 * */
data class VariantGroup(
    /**
     * The ids of the forms that are behind the following values
     * */
    val formsIds: List<String>,
    /**
     * The images that corresponds to the product
     * */
    val images: List<String>,
    /**
     * The name of the product or null
     * */
    val name: String?,
    /**
     * The price of the product or null
     * */
    val pricing: Price?
)
