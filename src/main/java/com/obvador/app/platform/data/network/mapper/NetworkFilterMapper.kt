package com.obvador.app.platform.data.network.mapper

import com.obvador.app.platform.data.network.api.product.models.NetworkFilter
import com.obvador.app.platform.data.network.api.product.models.NetworkFilterCategory
import com.obvador.app.platform.data.network.api.product.models.NetworkFilterColour
import com.obvador.app.platform.data.network.api.product.models.NetworkFilterSize
import com.obvador.app.platform.data.network.api.product.models.NetworkRefinement
import com.obvador.app.platform.domain.models.StringUtils
import com.obvador.app.platform.domain.product.models.ProductFilter
import com.obvador.app.platform.domain.product.models.FilterCategory
import com.obvador.app.platform.domain.product.models.FilterColour
import com.obvador.app.platform.domain.product.models.FilterSize
import com.obvador.app.platform.domain.product.models.Refinement
import com.obvador.app.platform.mapper.CustomMapper
import com.obvador.app.platform.mapper.SafeListMapper
import java.io.Serializable
import javax.inject.Inject

class NetworkFilterMapper @Inject constructor(
    private val refinementListMapper: SafeListMapper<Refinement, NetworkRefinement>,
    private val customMapper: CustomMapper<Serializable?, NetworkFilter>,
) : FilterMapper {
    /**
     * The option lists are built before the resolve calls because each resolve step looks up
     * selections in an already mapped list. Selected brands, styles and ratings are passed on as
     * new ArrayLists without any matching.
     */
    override fun toDomainFilter(networkFilter: NetworkFilter): ProductFilter {
        val categories: List<FilterCategory> = mapCategories(networkFilter.categories)
        val colours: List<FilterColour> = mapColours(
            networkFilterColours = networkFilter.colourFilters,
            colours = networkFilter.colours,
            colourValues = networkFilter.colourValues
        )
        val sizes: List<FilterSize> = mapSizes(
            networkFilterSizes = networkFilter.sizeFilters,
            sizes = networkFilter.sizes,
            sizeValues = networkFilter.sizeValues
        )
        return ProductFilter.create(
            cacheIdentifier = networkFilter.cacheIdentifier,
            keyword = networkFilter.keyword,
            categoryId = networkFilter.categoryId,
            ids = networkFilter.ids,
            sizeFilters = sizes,
            prices = networkFilter.prices,
            categories = categories,
            colourFilters = colours,
            brands = networkFilter.brands,
            styles = networkFilter.styles,
            ratings = networkFilter.ratings,
            selectedCategories = resolveSelectedCategories(
                selectedCategories = networkFilter.selectedCategories,
                categories = categories
            ),
            selectedSizes = resolveSelectedSizes(
                selectedSizes = networkFilter.selectedSizes,
                sizes = sizes
            ),
            selectedColors = resolveSelectedColours(
                selectedColors = networkFilter.selectedColors,
                colours = colours
            ),
            selectedBrands = ArrayList(networkFilter.selectedBrands),
            selectedStyles = ArrayList(networkFilter.selectedStyles),
            selectedRatings = ArrayList(networkFilter.selectedRatings),
            selectedMinPrice = networkFilter.selectedMinPrice,
            selectedMaxPrice = networkFilter.selectedMaxPrice,
            refinements = refinementListMapper.map(networkFilter.refinements),
            selectedRefinements = refinementListMapper.map(networkFilter.selectedRefinements).toMutableList(),
            custom = customMapper.map(networkFilter)
        )
    }

    /**
     * A null list yields an empty mutable list; otherwise each entry keeps its id and title in
     * input order.
     */
    private fun mapCategories(networkFilterCategories: List<NetworkFilterCategory>?): List<FilterCategory> =
        mutableListOf<FilterCategory>().also { categories ->
            networkFilterCategories?.forEach { networkCategory ->
                categories.add(FilterCategory.create(networkCategory.id, networkCategory.title))
            }
        }

    private fun mapSizes(
        networkFilterSizes: List<NetworkFilterSize>?,
        sizes: List<String>?,
        sizeValues: List<String>?
    ): List<FilterSize> {
        val filterSize = mutableListOf<FilterSize>()
        // Structured sizes take precedence whenever they are present and non-empty, and the
        // parallel title and value lists are then ignored.
        if (networkFilterSizes != null && networkFilterSizes.isNotEmpty()) {
            networkFilterSizes.forEach {
                filterSize.add(FilterSize.create(it.id, it.title))
            }
        } else if (sizes != null) {
            // Size values are only used when they line up one-to-one with the size titles
            val areSizeValuesValid = sizeValues != null && sizeValues.size == sizes.size
            // Indices come from the full list before blank titles are filtered out, so ids stay
            // aligned with titles. For example, sizes ["S", "", "L"] with values ["1", "2", "3"]
            // give (1, S) and (3, L). With only two values, every id is "".
            sizes.indices
                .filterNot { StringUtils.isEmpty(sizes[it]) }
                .forEach { index ->
                    filterSize.add(
                        FilterSize(
                            id = if (areSizeValuesValid) sizeValues!![index] else "",
                            title = sizes[index]
                        )
                    )
                }
        }

        return filterSize
    }

    private fun mapColours(
        networkFilterColours: List<NetworkFilterColour>?,
        colours: List<String>?,
        colourValues: List<String>?
    ): List<FilterColour> =
        mutableListOf<FilterColour>().apply {
            when {
                // This uses the same precedence as mapSizes: a non-empty structured list first,
                // then the titles. With neither, the result is an empty list.
                !networkFilterColours.isNullOrEmpty() -> {
                    networkFilterColours.forEach { networkFilterColour ->
                        this.add(FilterColour.create(networkFilterColour.id, networkFilterColour.title))
                    }
                }
                colours != null -> {
                    // Values become ids only when both lists have the same length; otherwise each
                    // colour gets an empty id. Titles that StringUtils.isEmpty reports as empty
                    // are skipped.
                    val hasValidColourValues = (
                        colourValues != null &&
                            colourValues.size == colours.size
                        )
                    for (index in colours.indices) {
                        if (!StringUtils.isEmpty(colours[index])) {
                            this.add(
                                FilterColour(
                                    id = if (hasValidColourValues) colourValues!![index] else "",
                                    title = colours[index]
                                )
                            )
                        }
                    }
                }
            }
        }

    private fun resolveSelectedCategories(
        selectedCategories: List<String>?,
        categories: List<FilterCategory>
    ): ArrayList<String> {
        // For a duplicate id, associateBy keeps the last category. The lookup returns that
        // category's id, which equals the key, so the loop keeps only selected ids that match a
        // known category, in the selection's order and including its repeats.
        val categoryIds = categories.associateBy { it.id }
        val result = ArrayList<String>()
        selectedCategories.orEmpty().forEach { id ->
            categoryIds[id]?.id?.let { result.add(it) }
        }
        return ArrayList(result)
    }

    private fun resolveSelectedColours(
        selectedColors: List<String>?,
        colours: List<FilterColour>
    ): ArrayList<FilterColour> {
        // Selected colours are matched by title, not by id. For duplicate titles the last colour
        // wins, and unknown titles are dropped. For example, the selection ["Red", "Teal"] against
        // colours titled Red and Blue yields only the Red colour.
        val colourTitle = colours.associateBy { it.title }
        val result = ArrayList<FilterColour>()
        selectedColors.orEmpty().forEach { id ->
            colourTitle[id]?.let { result.add(it) }
        }
        return ArrayList(result)
    }

    private fun resolveSelectedSizes(
        selectedSizes: List<String>?,
        sizes: List<FilterSize>
    ): ArrayList<FilterSize> {
        // As with colours, sizes are matched by title, so a selection that lists a size's id
        // instead of its title finds nothing and is dropped.
        val sizeTitle = sizes.associateBy { it.title }
        val result = ArrayList<FilterSize>()
        selectedSizes.orEmpty().forEach { id ->
            sizeTitle[id]?.let { result.add(it) }
        }
        return ArrayList(result)
    }
}
