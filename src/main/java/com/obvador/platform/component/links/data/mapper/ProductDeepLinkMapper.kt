/*
 * Maps product links by their first path segment, lowercased, into category, group, search,
 * product detail or recently viewed destinations, and returns null for any other or missing
 * segment. Category and search keep their values as text, while group parses a colon-separated
 * list of numbers. Product detail collects its ids from query parameters, with a fallback
 * parameter for product and listing ids.
 */
package com.obvador.platform.component.links.data.mapper

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriHelper

internal class ProductDeepLinkMapper(
    private val uriHelper: UriHelper
) : Mapper<DeepLink.CategoryBaseDeepLink?, UriLink> {

    override fun map(origin: UriLink): DeepLink.CategoryBaseDeepLink? {
        val representation = uriHelper.getSegment(0, origin.uri)?.lowercase()
        return when (representation) {
            "category" -> mapCategory(origin)
            "group" -> mapGroup(origin)
            "search" -> mapSearch(origin)
            "detail" -> mapDetail(origin)
            "recentlyviewed" -> DeepLink.CategoryBaseDeepLink.RecentlyViewedDeepLink
            else -> null
        }
    }

    /**
     * scheme://uri/category/:id?title=title
     */
    private fun mapCategory(origin: UriLink): DeepLink.CategoryBaseDeepLink.CategoryDeepLink {
        // The category id stays a string, so a missing segment gives an empty string rather than
        // 0.
        return DeepLink.CategoryBaseDeepLink.CategoryDeepLink(
            id = uriHelper.getSegment(1, origin.uri) ?: "",
            title = uriHelper.withQuery("title", origin.uri).orEmpty()
        )
    }

    /**
     * scheme://uri/group?product_ids=1:2:3&title=title
     */
    private fun mapGroup(origin: UriLink): DeepLink.CategoryBaseDeepLink.GroupDeepLink {
        // product_ids=1:2:3 gives [1, 2, 3]; a missing parameter gives an empty list, while any
        // empty or non-numeric piece, as in 1::3, makes toInt throw NumberFormatException.
        return DeepLink.CategoryBaseDeepLink.GroupDeepLink(
            idList = uriHelper.withQuery("product_ids", origin.uri)
                ?.splitToSequence(":")
                ?.map { it.toInt() }
                ?.toList()
                .orEmpty(),
            title = uriHelper.withQuery("title", origin.uri).orEmpty()
        )
    }

    /**
     * scheme://uri/search/:query
     */
    private fun mapSearch(origin: UriLink): DeepLink.CategoryBaseDeepLink {
        val query = uriHelper.getSegment(1, origin.uri)

        return if (query == null) {
            DeepLink.CategoryBaseDeepLink.SearchDeepLink
        } else {
            DeepLink.CategoryBaseDeepLink.SearchResultDeepLink(query = query)
        }
    }

    /**
     * The product id is always a string, empty when neither source parameter exists, while the
     * listing and variant ids may be null.
     */
    private fun mapDetail(origin: UriLink): DeepLink.CategoryBaseDeepLink {
        return DeepLink.CategoryBaseDeepLink.ProductDetailsDeepLink(
            id = findProductId(origin),
            listingId = findListingId(origin),
            variantId = findVariantId(origin)
        )
    }

    /**
     * listing_id wins, external_id is read only when listing_id is absent, and the result is null
     * when both are missing.
     */
    private fun findListingId(origin: UriLink) = uriHelper.withQuery("listing_id", origin.uri)
        ?: uriHelper.withQuery("external_id", origin.uri)

    /**
     * The elvis binds after orEmpty, so product_id wins, compatibility_id is the fallback and an
     * empty string results only when both are missing.
     */
    private fun findProductId(origin: UriLink) = uriHelper.withQuery("product_id", origin.uri)
        ?: uriHelper.withQuery("compatibility_id", origin.uri).orEmpty()

    /**
     * No fallback here: the result is null whenever variant_id is absent.
     */
    private fun findVariantId(origin: UriLink) = uriHelper.withQuery("variant_id", origin.uri)

    private companion object
}
