/*
 * Converts a domain Product into a NetworkProduct. As with the other Mapper implementations, the
 * result type comes first in the Mapper type arguments. map copies top-level fields by name and
 * hands each nested collection to a private helper that builds network copies one item at a time,
 * keeping their order. Each list helper returns an empty list for a null input, so the network
 * product never gets a null size, picture or color list. A missing reward stays null.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.models.NetworkProduct
import com.obvador.app.platform.data.network.api.product.models.NetworkProductColor
import com.obvador.app.platform.data.network.api.product.models.NetworkProductPicture
import com.obvador.app.platform.data.network.api.product.models.NetworkProductSize
import com.obvador.app.platform.data.network.api.product.models.NetworkRewardDetails
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductColor
import com.obvador.app.platform.domain.product.models.ProductPicture
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.domain.product.models.RewardDetails
import com.obvador.app.platform.mapper.Mapper
import javax.inject.Inject

/**
 * Converter from Product to NetworkProduct
 */
class ProductMapper @Inject constructor(): Mapper<NetworkProduct, Product> {

    /**
     * Price and rating fields are taken out of the nested productPrice and productRating, and
     * isHasMoreColors goes to hasMoreColors.
     */
    override fun map(origin: Product): NetworkProduct {
        // Named arguments bind each value to its NetworkProduct parameter, so their order here
        // does not matter. productRating and productPrice are read with plain dots, so the mapping
        // relies on both being present.
        return NetworkProduct(
            id = origin.id,
            title = origin.title,
            brand = origin.brand,
            body = origin.body,
            sizeGuide = origin.sizeGuide,
            rating = origin.productRating.rating,
            price = origin.productPrice.price,
            specialPrice = origin.productPrice.specialPrice,
            isClearance = origin.productPrice.isClearance,
            priceRange = origin.productPrice.priceRange,
            specialPriceRange = origin.productPrice.specialPriceRange,
            url = origin.url,
            videoUrl = origin.videoUrl,
            thumbnailUrl = origin.thumbnailUrl,
            isFavourite = origin.isFavourite,
            productSizes = toNetworkSizes(origin.productSizes),
            productPictures = toNetworkPictures(origin.productPictures),
            productColors = toNetworkColors(origin.productColors),
            relatedProductIDs = origin.relatedProductIDs,
            relatedExternalProductIDs = origin.relatedExternalProductIDs,
            reward = toNetworkRewardDetails(origin.reward),
            externalID = origin.externalID,
            productURL = origin.productURL,
            color = origin.color,
            promotion = origin.promotion,
            promotionIsExpanded = origin.isPromotionIsExpanded,
            isBadge = origin.isBadge,
            description = origin.description,
            isInStock = origin.isInStock,
            hasMoreColors = origin.isHasMoreColors
        )
    }

    /**
     * A null list gives an empty list. Otherwise each size becomes one NetworkProductSize with the
     * same fields, e.g. three sizes give three network sizes in the same order.
     */
    private fun toNetworkSizes(productSizes: List<ProductSize>?): List<NetworkProductSize> {
        val result = ArrayList<NetworkProductSize>()
        if (productSizes != null) {
            for (productSize in productSizes) {
                // The final unnamed null fills the tenth constructor parameter. Kotlin accepts a
                // positional argument after named ones only because each named argument before it
                // is in its own position, so reordering the named arguments would break this call.
                result.add(
                    NetworkProductSize(
                        id = productSize.id,
                        size = productSize.size,
                        sku = productSize.sku,
                        quantity = productSize.quantity,
                        sortIndex = productSize.sortIndex,
                        ean = productSize.ean,
                        price = productSize.price,
                        specialPrice = productSize.specialPrice,
                        isClearance = productSize.isClearance,
                        null
                    )
                )
            }
        }
        return result
    }

    private fun toNetworkPictures(productPictures: List<ProductPicture>?): List<NetworkProductPicture> {
        val result = ArrayList<NetworkProductPicture>()
        if (productPictures != null) {
            for (productPicture in productPictures) {
                // Pictures, like colors and rewards, are built with a no-argument constructor and
                // then filled through apply, so any property not assigned inside the block keeps
                // the class default.
                result.add(
                    NetworkProductPicture().apply {
                        id = productPicture.id
                        pictureID = productPicture.pictureID
                        sortIndex = productPicture.sortIndex
                        url = productPicture.url
                        width = productPicture.width
                        height = productPicture.height
                        // Full-size and thumbnail dimensions are copied separately, and neither is
                        // derived from the other.
                        thumbnailUrl = productPicture.thumbnailUrl
                        thumbnailWidth = productPicture.thumbnailWidth
                        thumbnailHeight = productPicture.thumbnailHeight
                    }
                )
            }
        }
        return result
    }

    private fun toNetworkColors(productColors: List<ProductColor>?): List<NetworkProductColor> {
        val result = ArrayList<NetworkProductColor>()
        if (productColors != null) {
            for (productColor in productColors) {
                // Colors follow the same null-to-empty and order-keeping rules as sizes and
                // pictures, copying the product link, titles, images, prices and hex code of each
                // color.
                result.add(
                    NetworkProductColor().apply {
                        id = productColor.id
                        productID = productColor.productID
                        title = productColor.title
                        imageUrl = productColor.imageUrl
                        shortTitle = productColor.shortTitle
                        externalID = productColor.externalID
                        sortIndex = productColor.sortIndex
                        thumbnailUrl = productColor.thumbnailUrl
                        titleProduct = productColor.titleProduct
                        price = productColor.price
                        specialPrice = productColor.specialPrice
                        hexCode = productColor.hexCode
                    }
                )
            }
        }
        return result
    }

    private fun toNetworkRewardDetails(rewardDetails: RewardDetails?): NetworkRewardDetails? {
        // Starts as null and is replaced only when a reward exists, so a product without a reward
        // maps to a null reward rather than an empty NetworkRewardDetails.
        var result: NetworkRewardDetails? = null
        if (rewardDetails != null) {
            result = NetworkRewardDetails().apply {
                code = rewardDetails.code
                title = rewardDetails.title
                // Only code, title and pricePerUnit are carried over, so any other
                // NetworkRewardDetails property keeps its default.
                pricePerUnit = rewardDetails.pricePerUnit
            }
        }
        return result
    }

}
