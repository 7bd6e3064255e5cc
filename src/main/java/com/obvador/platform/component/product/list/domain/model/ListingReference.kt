package com.obvador.platform.component.product.list.domain.model

/**
 * The listing reference info where the products will be extracted
 * */
sealed class ListingReference {

    /**
     * The keyword of the required listing of products
     * */
    data class KeywordReference(val keyword: String) : ListingReference()

    /**
     * The id of the category of the required listing of products
     * */
    data class CategoryReference(val categoryId: String) : ListingReference()

    /**
     * The url of the required listing of products
     * */
    data class UrlReference(val url: String) : ListingReference()

    /**
     * The listing of products require a custom configuration
     * */
    data class CustomReference(val customType: Any) : ListingReference()
}
