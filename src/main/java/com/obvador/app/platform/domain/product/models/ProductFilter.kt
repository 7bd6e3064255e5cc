package com.obvador.app.platform.domain.product.models

import java.io.Serializable

/**
 * **Description**
 *
 * This class represents the information needed for filtering a group of
 * [Product] entities.
 *
 * @property cacheIdentifier Defines a cache identifier, which is needed for determining the
 * [Product] entities which can be loaded.
 * @property keyword Defines a list of words by which we should filter product items.
 * @property categoryId Defines the identifier of the category by which we should filter product items.
 * @property ids Defines a list of [Product] id values.
 * @property sizeFilters Defines a list of [FilterSize] entities.
 * @property prices Defines a list of [Double] entities.
 * @property categories Defines a list of [FilterCategory] entities.
 * @property colourFilters Defines a list of [FilterColour] entities.
 * @property brands Defines a list of [String] entities.
 * @property styles Defines a list of [String] entities.
 * @property ratings Defines a list of [Int] entities.
 * @property selectedCategories Defines a list of [String] entities.
 * @property selectedSizes Defines a list of [FilterSize] entities.
 * @property selectedColors Defines a list of [FilterColour] entities.
 * @property selectedBrands Defines a list of [String] entities.
 * @property selectedStyles Defines a list of [String] entities.
 * @property selectedRatings Defines a list of [Int] entities.
 * @property selectedMinPrice Defines the minimum price that the user has set.
 * @property selectedMaxPrice Defines the maximum price that the user has set.
 * @property refinements Defines a list of [Refinement] entities.
 * @property selectedRefinements Defines a list of selected [Refinement] entities.
 * @property custom This is a property attached to the model, which allows the user to attach
 * additional entities to their models. This attribute needs to be [java.io.Serializable].
 *
 * **NOTE:** The idea for this component, is for it to be used as a filter.
 */
data class ProductFilter(val cacheIdentifier: String = LOCK, val keyword: String = LOCK, val categoryId: Int = 0, val ids: List<Int> = emptyList(),
                  val sizeFilters: List<FilterSize> = emptyList(), val prices: List<Double> = emptyList(),
                  val categories: List<FilterCategory> = emptyList(), val colourFilters: List<FilterColour> = emptyList(),
                  val brands: List<String> = emptyList(), val styles: List<String> = emptyList(),
                  val ratings: List<Int> = emptyList(),
                  val selectedCategories: List<String> = ArrayList(),
                  val selectedSizes: List<FilterSize> = ArrayList(),
                  val selectedColors: List<FilterColour> = ArrayList(),
                  val selectedBrands: List<String> = ArrayList(),
                  val selectedStyles: List<String> = ArrayList(),
                  val selectedRatings: List<Int> = ArrayList(),
                  var selectedMinPrice: Int = 0, var selectedMaxPrice: Int = 0,
                  val refinements: List<Refinement> = emptyList(),
                  val selectedRefinements: List<Refinement> = ArrayList(), val custom: Serializable? = null) : Serializable {

    /**
     * EMPTY is one shared instance built from the constructor defaults. create substitutes the
     * same default for each null argument, so calling it with every argument null returns a Filter
     * equal to EMPTY. Data class equality compares list contents, not list types, so an empty
     * ArrayList equals emptyList(). No argument is validated: a negative categoryId, a
     * selectedMinPrice above selectedMaxPrice, or duplicate ids pass through unchanged. Because
     * Filter is Serializable, whatever is passed as custom must serialize too, or writing the
     * Filter fails. hasPriceRange below checks only the size of prices: [10.0, 50.0] gives true,
     * while [10.0], [] or [10.0, 25.0, 50.0] give false. The order of the two values is not
     * checked, so [50.0, 10.0] also gives true. Both the constructor and create set
     * selectedMinPrice and selectedMaxPrice to 0 when nothing is given, so a stored 0 cannot be
     * told apart from an unset bound. The selected prices are Int while prices holds Double
     * values.
     */
    companion object {
        //region Constants
        val EMPTY: ProductFilter = ProductFilter()
        //endregion

        /**
         * Creates new **Filter** entity by the provided properties.
         *
         * @param cacheIdentifier Defines a cache identifier, which is needed for determining the
         * [Product] entities which can be loaded.
         * @param keyword Defines a list of words by which we should filter product items.
         * @param categoryId Defines the identifier of the category by which we should filter product items.
         * @param ids Defines a list of [Product] id values.
         * @param sizeFilters Defines a list of [FilterSize] entities.
         * @param prices Defines a list of [Double] entities.
         * @param categories Defines a list of [FilterCategory] entities.
         * @param colourFilters Defines a list of [FilterColour] entities.
         * @param brands Defines a list of [String] entities.
         * @param styles Defines a list of [String] entities.
         * @param ratings Defines a list of [Int] entities.
         * @param selectedCategories Defines a list of [String] entities.
         * @param selectedSizes Defines a list of [FilterSize] entities.
         * @param selectedColors Defines a list of [FilterColour] entities.
         * @param selectedBrands Defines a list of [String] entities.
         * @param selectedStyles Defines a list of [String] entities.
         * @param selectedRatings Defines a list of [Int] entities.
         * @param selectedMinPrice Defines the minimum price that the user has set.
         * @param selectedMaxPrice Defines the maximum price that the user has set.
         * @param refinements Defines a list of [Refinement] entities.
         * @param selectedRefinements Defines a list of selected [Refinement] entities.
         * @param custom This is a property attached to the model, which allows the user to attach
         * additional entities to their models.
         * @return Return a new **ProductFilter** item.
         */
        fun create(cacheIdentifier: String?, keyword: String?, categoryId: Int?, ids: List<Int>?, sizeFilters: List<FilterSize>?,
                   prices: List<Double>?, categories: List<FilterCategory>?, colourFilters: List<FilterColour>?,
                   brands: List<String>?, styles: List<String>?, ratings: List<Int>?, selectedCategories: List<String>?,
                   selectedSizes: List<FilterSize>?, selectedColors: List<FilterColour>?, selectedBrands: List<String>?,
                   selectedStyles: List<String>?, selectedRatings: List<Int>?, selectedMinPrice: Int?, selectedMaxPrice: Int?,
                   refinements: List<Refinement>?, selectedRefinements: List<Refinement>?,
                   custom: Serializable?): ProductFilter = ProductFilter(cacheIdentifier = cacheIdentifier ?: LOCK, keyword = keyword ?: LOCK, categoryId = categoryId
                ?: 0, ids = ids ?: emptyList(), sizeFilters = sizeFilters ?: emptyList(), prices = prices
                ?: emptyList(), categories = categories ?: emptyList(), colourFilters = colourFilters
                ?: emptyList(),
                brands = brands ?: emptyList(), styles = styles ?: emptyList(), ratings = ratings
                ?: emptyList(), selectedCategories = selectedCategories ?: ArrayList(),
                selectedSizes = selectedSizes ?: ArrayList(), selectedColors = selectedColors
                ?: ArrayList(), selectedBrands = selectedBrands ?: ArrayList(),
                selectedStyles = selectedStyles ?: ArrayList(), selectedRatings = selectedRatings
                ?: ArrayList(), selectedMinPrice = selectedMinPrice ?: 0,
                selectedMaxPrice = selectedMaxPrice ?: 0, refinements = refinements ?: emptyList(),
                selectedRefinements = selectedRefinements ?: ArrayList(), custom = custom)

        //region Properties
        private const val LOCK = ""

        //endregion
    }

    //region Utils
    fun hasPriceRange(): Boolean = prices.size == 2
    //endregion

}
