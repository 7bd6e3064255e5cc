/*
 * Product holds the details of one store product, with a default for every field, so that
 * Product() and EMPTY describe a blank product. The companion create factory takes every field as
 * nullable and replaces each null with that same default. Most fields are read-only. id, title,
 * thumbnailUrl, isFavourite, externalID and isPromotionIsExpanded are var and can be changed on an
 * existing instance. As a data class, its equality, hashCode and copy cover every constructor
 * field, including these var fields and the private custom value.
 */
package com.obvador.app.platform.domain.product.models

import java.io.Serializable

import com.obvador.app.platform.util.ListUtils

/**
 * The main domain object holding all the details of a product in a store.
 */
data class Product(
    var id: Int = 0,
    var title: String = "",
    val brand: String = "",
    val body: String = "",
    val sizeGuide: String = "",
    val productPrice: ProductPrice = ProductPrice.EMPTY,
    val productRating: ProductRating = ProductRating.empty,
    val url: String = "",
    val videoUrl: String = "",
    var thumbnailUrl: String = "",
    var isFavourite: Boolean = false,
    val productSizes: List<ProductSize> = emptyList(),
    val productPictures: List<ProductPicture> = emptyList(),
    val productColors: List<ProductColor> = emptyList(),
    val relatedProductIDs: List<Int> = emptyList(),
    val relatedExternalProductIDs: List<String> = emptyList(),
    val reward: RewardDetails = RewardDetails.EMPTY,
    var externalID: String = "",
    val compatibilityId: String = "",
    val colorGroupId: String? = null,
    val productURL: String = "",
    val color: String = "",
    val promotion: String = "",
    val isHasMoreColors: Boolean = false,
    var isPromotionIsExpanded: Boolean = false,
    val isBadge: Boolean = false,
    val description: String = "",
    val isInStock: Boolean = false,

    private val custom: Serializable? = null
) : Serializable {

    /**
     * This is true when either related list has entries. For example, an empty relatedProductIDs
     * with relatedExternalProductIDs of one ID gives true.
     */
    val hasRelatedProducts: Boolean
        get() = (!ListUtils.isEmpty(relatedProductIDs)
                || !ListUtils.isEmpty(relatedExternalProductIDs))

    /**
     * This is true when the size list is empty or the product is out of stock. A product with
     * three sizes that is in stock gives false.
     */
    val hasSizeOptions: Boolean
        get() = (ListUtils.isEmpty(productSizes)
                || !isInStock)

    /**
     * Out-of-range or negative indexes return the empty size instead of throwing. For example,
     * index 3 on a two-size list gives ProductSize.empty.
     */
    fun getProductSize(index: Int): ProductSize {
        return productSizes.getOrNull(index) ?: ProductSize.empty
    }

    companion object {
        /**
         * EMPTY is one shared instance. Because some of its properties are var, an assignment on
         * it is seen by every user of EMPTY, while copy() gives a separate instance.
         */
        val EMPTY = Product()

        /**
         * Each nullable argument falls back to the matching constructor default. For example, a
         * null title gives "" and a null isInStock gives false. colorGroupId and custom are passed
         * through unchanged, because the constructor accepts null for both.
         */
        fun create(
            id: Int?,
            title: String?,
            brand: String?,
            body: String?,
            sizeGuide: String?,
            productPrice: ProductPrice?,
            productRating: ProductRating?,
            url: String?,
            videoUrl: String?,
            thumbnailUrl: String?,
            isFavourite: Boolean?,
            productSizes: List<ProductSize>?,
            productPictures: List<ProductPicture>?,
            productColors: List<ProductColor>?,
            relatedProductIDs: List<Int>?,
            relatedExternalProductIDs: List<String>?,
            reward: RewardDetails?,
            externalID: String?,
            compatibilityId: String?,
            colorGroupId: String?,
            productURL: String?,
            color: String?,
            promotion: String?,
            isHasMoreColors: Boolean?,
            isPromotionIsExpanded: Boolean?,
            isBadge: Boolean?,
            description: String?,
            isInStock: Boolean?,
            custom: Serializable?
        ): Product {
            // The arguments are positional, so their order must match the constructor's parameter
            // order. Swapping two neighbouring String or Boolean arguments would still compile but
            // fill the wrong fields.
            return Product(
                id ?: 0,
                title ?: "",
                brand ?: "",
                body ?: "",
                sizeGuide ?: "",
                productPrice ?: ProductPrice.EMPTY,
                productRating ?: ProductRating.empty,
                url ?: "",
                videoUrl ?: "",
                thumbnailUrl ?: "",
                isFavourite ?: false,
                productSizes ?: emptyList(),
                productPictures ?: emptyList(),
                productColors ?: emptyList(),
                relatedProductIDs ?: emptyList(),
                relatedExternalProductIDs ?: emptyList(),
                reward ?: RewardDetails.EMPTY,
                externalID ?: "",
                compatibilityId ?: "",
                colorGroupId,
                productURL ?: "",
                color ?: "",
                promotion ?: "",
                isHasMoreColors ?: false,
                isPromotionIsExpanded ?: false,
                isBadge ?: false,
                description ?: "",
                isInStock ?: false,
                custom
            )
        }
    }
}
