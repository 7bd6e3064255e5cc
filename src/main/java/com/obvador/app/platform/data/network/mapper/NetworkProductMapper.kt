/*
 * Builds a domain Product from a network product. The top-level map copies scalar fields and hands
 * nested data to private helpers for the price, rating, sizes, pictures, colors, reward and size
 * attributes. Each list helper turns a null input into an empty list and keeps element order. Each
 * size also gets its own ProductPrice built from its own price fields. The injected customMapper
 * receives the whole network product, and its result is stored as custom.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.models.NetworkProduct
import com.obvador.app.platform.data.network.api.product.models.NetworkProductColor
import com.obvador.app.platform.data.network.api.product.models.NetworkProductPicture
import com.obvador.app.platform.data.network.api.product.models.NetworkProductSize
import com.obvador.app.platform.data.network.api.product.models.NetworkProductSizeAttributes
import com.obvador.app.platform.data.network.api.product.models.NetworkRewardDetails
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.domain.product.models.ProductColor
import com.obvador.app.platform.domain.product.models.ProductPicture
import com.obvador.app.platform.domain.product.models.ProductPrice
import com.obvador.app.platform.domain.product.models.ProductRating
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.domain.product.models.ProductSizeAttributes
import com.obvador.app.platform.domain.product.models.RewardDetails
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.Mapper

import java.io.Serializable

import javax.inject.Inject

/**
 * [Mapper] of [NetworkProduct] into [Product].
 * It uses [CustomMapper] to store some product properties inside the additional data mapped by it.
 */
class NetworkProductMapper @Inject constructor(
    private val customMapper: CustomMapper<Serializable?, NetworkProduct>
) : Mapper<Product, NetworkProduct> {

    /**
     * Builds a new list instead of passing the network list on. A null argument skips the loop and
     * returns an empty list, so Product never receives null colors.
     */
    private fun mapColors(networkProductColors: List<NetworkProductColor>?): List<ProductColor> {
        val productColors = mutableListOf<ProductColor>()
        networkProductColors?.forEach {
            productColors.add(
                ProductColor.create(
                    id = it.id,
                    productID = it.productID,
                    title = it.title,
                    imageUrl = it.imageUrl,
                    shortTitle = it.shortTitle,
                    externalID = it.externalID,
                    sortIndex = it.sortIndex,
                    thumbnailUrl = it.thumbnailUrl,
                    titleProduct = it.titleProduct,
                    price = it.price,
                    specialPrice = it.specialPrice,
                    hexCode = it.hexCode
                )
            )
        }

        return productColors
    }

    /**
     * Follows the same pattern as colors: one ProductPicture per network picture in the same
     * order, and a null input gives an empty list.
     */
    private fun mapPictures(networkProductPictures: List<NetworkProductPicture>?): List<ProductPicture> {
        val productPictures = mutableListOf<ProductPicture>()
        networkProductPictures?.forEach {
            productPictures.add(
                ProductPicture.create(
                    id = it.id,
                    pictureID = it.pictureID,
                    sortIndex = it.sortIndex,
                    url = it.url,
                    width = it.width,
                    height = it.height,
                    thumbnailUrl = it.thumbnailUrl,
                    thumbnailWidth = it.thumbnailWidth,
                    thumbnailHeight = it.thumbnailHeight
                )
            )
        }

        return productPictures
    }

    /**
     * Builds the product-level price, which is the only price here that includes priceRange and
     * specialPriceRange.
     */
    private fun mapPrice(networkProduct: NetworkProduct): ProductPrice {
        return ProductPrice.create(
            price = networkProduct.price,
            specialPrice = networkProduct.specialPrice,
            isClearance = networkProduct.isClearance,
            priceRange = networkProduct.priceRange,
            specialPriceRange = networkProduct.specialPriceRange
        )
    }

    /**
     * Calls create without range arguments, so a single size's price carries only price,
     * specialPrice and isClearance.
     */
    private fun mapSizePrice(networkProductSize: NetworkProductSize): ProductPrice {
        return ProductPrice.create(
            price = networkProductSize.price,
            specialPrice = networkProductSize.specialPrice,
            isClearance = networkProductSize.isClearance
        )
    }

    /**
     * Each size keeps its raw price, specialPrice and isClearance fields. It also holds a
     * ProductPrice that mapSizePrice builds from the same three values, so both views of the price
     * agree. A null list gives an empty list.
     */
    private fun mapSizes(networkProductSizes: List<NetworkProductSize>?): List<ProductSize> {
        val productSizes = mutableListOf<ProductSize>()
        networkProductSizes?.forEach {
            productSizes.add(
                ProductSize.create(
                    id = it.id,
                    size = it.size,
                    sku = it.sku,
                    quantity = it.quantity,
                    price = it.price,
                    specialPrice = it.specialPrice,
                    isClearance = it.isClearance,
                    sortIndex = it.sortIndex,
                    ean = it.ean,
                    sizeAttributes = mapSizeAttributes(it.sizeAttributes),
                    productPrice = mapSizePrice(it)
                )
            )
        }

        return productSizes
    }

    /**
     * A null reward stays null. Otherwise any missing code, title or pricePerUnit becomes an empty
     * string, so RewardDetails never holds null text.
     */
    private fun mapReward(networkRewardDetails: NetworkRewardDetails?): RewardDetails? {
        return networkRewardDetails?.let { reward ->
            RewardDetails(
                code = reward.code.orEmpty(),
                title = reward.title.orEmpty(),
                pricePerUnit = reward.pricePerUnit.orEmpty()
            )
        }
    }

    /**
     * Both a null attributes object and one whose isEmpty returns true give null. For a non-empty
     * object, attributeId and optionId must both be non-null, because the !! operators throw
     * NullPointerException otherwise.
     */
    private fun mapSizeAttributes(
        networkProductSizeAttributes: NetworkProductSizeAttributes?
    ): ProductSizeAttributes? {
        return networkProductSizeAttributes
            ?.takeIf { !it.isEmpty() }
            ?.let {
                ProductSizeAttributes(
                    attributeId = it.attributeId!!,
                    optionId = it.optionId!!
                )
            }
    }

    /**
     * colorGroupID falls back to externalID when the server sends none. For example, colorGroupID
     * null and externalID "A1" give colorGroupId "A1". customMapper receives the whole network
     * product, so fields not copied here can still reach custom.
     */
    override fun map(origin: NetworkProduct): Product {
        // compatibilityId is always null from this mapper. Rating and numberOfReviews are wrapped
        // together into one ProductRating. The related product ID lists are passed as received.
        return Product.create(
            id = origin.id,
            title = origin.title,
            brand = origin.brand,
            body = origin.body,
            sizeGuide = origin.sizeGuide,
            productPrice = mapPrice(origin),
            productRating = ProductRating.create(
                rating = origin.rating,
                numberOfReviews = origin.numberOfReviews
            ),
            url = origin.url,
            videoUrl = origin.videoUrl,
            thumbnailUrl = origin.thumbnailUrl,
            isFavourite = origin.isFavourite,
            productSizes = mapSizes(origin.productSizes),
            productPictures = mapPictures(origin.productPictures),
            productColors = mapColors(origin.productColors),
            relatedProductIDs = origin.relatedProductIDs,
            relatedExternalProductIDs = origin.relatedExternalProductIDs,
            reward = mapReward(origin.reward),
            externalID = origin.externalID,
            compatibilityId = null,
            colorGroupId = origin.colorGroupID ?: origin.externalID,
            productURL = origin.productURL,
            color = origin.color,
            promotion = origin.promotion,
            isHasMoreColors = origin.hasMoreColors,
            isPromotionIsExpanded = origin.promotionIsExpanded,
            isBadge = origin.isBadge,
            description = origin.description,
            isInStock = origin.isInStock,
            custom = customMapper.map(origin)
        )
    }
}
