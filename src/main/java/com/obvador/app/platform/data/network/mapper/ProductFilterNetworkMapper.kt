/*
 * Translates filter requests into string query maps for the product API and turns filtered network
 * results into a ProductPage. toQueryParams and toFilterParams each fill a new map with sort
 * values from the injected SortMapper, a page number, optional min and max bounds, and list values
 * joined with semicolons. toIdParams does the same for a list of ids. toFilteredProducts hands
 * products and filters to the injected mappers, builds Paging itself, and replaces missing numbers
 * with zero.
 */
package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.models.NetworkFilteredResult
import com.obvador.app.platform.data.network.api.product.models.NetworkPaging
import com.obvador.app.platform.domain.models.ProductSummary as DynamicFilterRequest
import com.obvador.app.platform.domain.models.ProductDetails as StaticFilterRequest
import com.obvador.app.platform.domain.models.StringUtils
import com.obvador.app.platform.domain.product.models.Paging
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.domain.product.models.ProductPage
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.app.platform.mapper.CustomMapper
import java.io.Serializable
import javax.inject.Inject

/**
 * Mapper to convert filter requests into query params and NetworkFilteredResult into ProductPage.
 */
internal class ProductFilterNetworkMapper @Inject constructor(
    private val productListNetworkMapper: ProductListMapper,
    private val networkToDomainFilterMapper: FilterMapper,
    private val sortNetworkMapper: SortMapper,
    private val filteredResultCustomNetworkMapper: CustomMapper<Serializable?, NetworkFilteredResult>
) : SearchParamsMapper {

    /**
     * Unset sort values, bounds of zero and empty lists leave their key out of the map; page is
     * the only key that is always present.
     */
    override fun toQueryParams(staticFilterRequest: StaticFilterRequest): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // sort params
        val sortKey = sortNetworkMapper.sortKey(staticFilterRequest.width)
        // The order key, and the direction key below, are added only when StringUtils.isEmpty is
        // false for the returned value.
        if (!StringUtils.isEmpty(sortKey)) {
            params["order"] = sortKey as String
        }

        val direction = sortNetworkMapper.sortDirection(staticFilterRequest.stock)
        if (!StringUtils.isEmpty(direction)) {
            params["direction"] = direction as String
        }

        // Pagination params
        params["page"] = staticFilterRequest.length.toString()

        // Bounds of zero or below count as unset: height 50 gives min "50", while height 0 adds no
        // min key.
        if (staticFilterRequest.height > 0) {
            params["min"] = staticFilterRequest.height.toString()
        }

        if (staticFilterRequest.weight > 0) {
            params["max"] = staticFilterRequest.weight.toString()
        }

        staticFilterRequest.options?.let {
            if (it.isNotEmpty()) {
                // Ids are filtered for emptiness but titles are not, so the two keys can hold
                // different counts. Ids "1", "", "3" with titles Red, Blue, Green give colorValues
                // "1;3" and colors "Red;Blue;Green". If every id is empty, colorValues is left out
                // while colors is still set.
                it.map { selectedColour -> selectedColour.id }
                    .filter { id -> !StringUtils.isEmpty(id) }
                    .let {
                        if (it.isNotEmpty()) params["colorValues"] = joinValues(it)
                    }
                val colors = it.map { selectedColour -> selectedColour.title }
                params["colors"] = joinValues(colors)
            }
        }

        staticFilterRequest.tags?.let {
            if (it.isNotEmpty()) {
                params["brands"] = joinValues(it)
            }
        }

        staticFilterRequest.variants?.let {
            if (it.isNotEmpty()) {
                // Sizes follow the same rule as colours: empty ids are dropped from sizeValues,
                // but every title stays in sizes.
                it.map { selectedSize -> selectedSize.id }
                    .filter { id -> !StringUtils.isEmpty(id) }
                    .let {
                        if (it.isNotEmpty()) params["sizeValues"] = joinValues(it)
                    }
                val sizes = it.map { selectedSize -> selectedSize.title }
                params["sizes"] = joinValues(sizes)
            }
        }

        staticFilterRequest.images?.let {
            if (it.isNotEmpty()) {
                params["categories"] = joinValues(it)
            }
        }

        staticFilterRequest.notes?.let {
            if (it.isNotEmpty()) {
                params["styles"] = joinValues(it)
            }
        }

        return params
    }

    /**
     * Unlike toQueryParams, this method stores order and direction whatever the SortMapper
     * returns, with no emptiness check.
     */
    override fun toFilterParams(dynamicFilterRequest: DynamicFilterRequest): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // sort params
        val sortKey = sortNetworkMapper.sortKey(dynamicFilterRequest.size)
        params["order"] = sortKey

        val direction = sortNetworkMapper.sortDirection(dynamicFilterRequest.count)
        params["direction"] = direction

        // Pagination params
        params["page"] = dynamicFilterRequest.page.toString()

        if (dynamicFilterRequest.offset > 0) {
            params["min"] = dynamicFilterRequest.offset.toString()
        }

        if (dynamicFilterRequest.limit > 0) {
            params["max"] = dynamicFilterRequest.limit.toString()
        }

        dynamicFilterRequest.items?.let {
            putRefinementValues(params, it)
        }

        return params
    }

    override fun toFilteredProducts(networkFilteredResult: NetworkFilteredResult): ProductPage {
        // Missing products give an empty list and missing filters give ProductFilter.EMPTY, so
        // neither delegate mapper is called with null.
        val products = if (networkFilteredResult.products == null) ArrayList() else productListNetworkMapper.toProducts(
            networkFilteredResult.products
        )
        val filters = if (networkFilteredResult.filters == null) ProductFilter.EMPTY else networkToDomainFilterMapper
            .toDomainFilter(
                networkFilteredResult.filters!!
            )

        // A null appId, averageRating or numberOfReviews defaults to zero, and the whole result
        // also goes to the custom mapper for the last argument.
        return ProductPage(
            toPaging(networkFilteredResult.paging),
            filters,
            products,
            networkFilteredResult.message,
            networkFilteredResult.appId ?: 0,
            networkFilteredResult.averageRating ?: 0f,
            networkFilteredResult.numberOfReviews ?: 0,
            filteredResultCustomNetworkMapper.map(networkFilteredResult)
        )
    }

    override fun toIdParams(relatedIds: List<Int>): Map<String, String> {
        val params = mutableMapOf<String, String>()
        // An empty list leaves the map empty instead of sending a blank ids value; ids 12 and 7
        // give ids "12;7".
        if (relatedIds.isNotEmpty()) {
            val joinedValues = relatedIds.joinToString(separator = ";")
            params["ids"] = joinedValues
        }
        return params
    }

    private fun putRefinementValues(params: MutableMap<String, String>, refinements: List<Refinement>) {
        // Refinements with no values are skipped. Each other refinement becomes a key named by its
        // id, holding its value ids joined together. A refinement whose id matches an earlier key,
        // such as page or order, replaces that entry.
        refinements.filter { it.values.isNotEmpty() }.forEach {
            val refinementName = it.id
            val refinementValues = it.values.map { refinementValue -> refinementValue.id }
            params[refinementName] = joinValues(refinementValues)
        }
    }

    private fun joinValues(values: List<String>): String {
        return values.joinToString(separator = ";")
    }

    /**
     * A null paging object becomes Paging.EMPTY. Otherwise each missing field defaults to 0, or to
     * 0.0 for totalPages and totalResults.
     */
    private fun toPaging(networkPaging: NetworkPaging?): Paging = if (networkPaging != null) {
        Paging.newBuilder().currentPage(networkPaging.currentPage ?: 0)
            .currentPageResults(networkPaging.currentPageResults ?: 0)
            .filteredResults(networkPaging.filteredResults ?: 0)
            .pageSize(networkPaging.pageSize ?: 0)
            .totalPages(networkPaging.totalPages ?: 0.0)
            .totalResults(networkPaging.totalResults ?: 0.0)
            .build()
    } else {
        Paging.EMPTY
    }

    companion object
}
