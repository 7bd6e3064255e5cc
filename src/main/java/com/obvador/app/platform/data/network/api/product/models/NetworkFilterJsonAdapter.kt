/*
 * Converts between the JSON object of a product filter and a NetworkFilter instance using Moshi's
 * streaming reader and writer. A fixed table of 25 key names maps each incoming key to an index.
 * That index picks which of nine per-type delegate adapters reads the value and which local slot
 * receives it. Reading first collects every value together with a matching "seen" flag, and only
 * then builds the result, so only keys present in the JSON overwrite the values of a freshly
 * constructed NetworkFilter. Writing goes the other way, emitting all 25 keys in the same order as
 * the key table through the same delegate adapters.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi adapter for [NetworkFilter].
 */
class NetworkFilterJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkFilter>() {
    /**
     * A name's position in this list is the index selectName returns, and the when in fromJson
     * depends on it: "brands" is 0, "keyword" is 8 and "styles" is 24. Inserting, removing or
     * reordering a name shifts every later index, so the when branches must be renumbered with it.
     * The names are prepared once here rather than on each read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "brands",
        "cacheIdentifier",
        "categories",
        "categoryId",
        "colourFilters",
        "colourValues",
        "colours",
        "ids",
        "keyword",
        "prices",
        "ratings",
        "refinements",
        "selectedBrands",
        "selectedCategories",
        "selectedColors",
        "selectedMaxPrice",
        "selectedMinPrice",
        "selectedRatings",
        "selectedRefinements",
        "selectedSizes",
        "selectedStyles",
        "sizeFilters",
        "sizeValues",
        "sizes",
        "styles"
    )

    /**
     * There is one adapter per distinct value type, created once and shared. This one serves all
     * 11 List<String> keys (brands, colourValues, colours, the five selected string lists,
     * sizeValues, sizes and styles), so the name argument is "brands" even though ten other keys
     * read and write through it.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "brands"
    )

    /**
     * Shared by cacheIdentifier and keyword; a JSON null yields a null String rather than an
     * error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cacheIdentifier"
    )

    private val nullableListOfNetworkFilterCategoryAdapter:
        JsonAdapter<List<NetworkFilterCategory>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkFilterCategory::class.java),
        emptySet(),
        "categories"
    )

    /**
     * javaObjectType asks for the boxed Integer so that a JSON null can come back as null, whereas
     * the primitive int type would get an adapter that rejects null. This adapter serves
     * categoryId, selectedMaxPrice and selectedMinPrice.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "categoryId"
    )

    private val nullableListOfNetworkFilterColourAdapter:
        JsonAdapter<List<NetworkFilterColour>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkFilterColour::class.java),
        emptySet(),
        "colourFilters"
    )

    /**
     * The element type is also the boxed Integer; this adapter reads and writes ids, ratings and
     * selectedRatings.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "ids"
    )

    private val nullableListOfDoubleAdapter: JsonAdapter<List<Double>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Double::class.javaObjectType),
        emptySet(),
        "prices"
    )

    /**
     * Reads both refinements and selectedRefinements, so the two keys share one element format.
     */
    private val nullableListOfNetworkRefinementAdapter:
        JsonAdapter<List<NetworkRefinement>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkRefinement::class.java),
        emptySet(),
        "refinements"
    )

    private val nullableListOfNetworkFilterSizeAdapter:
        JsonAdapter<List<NetworkFilterSize>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkFilterSize::class.java),
        emptySet(),
        "sizeFilters"
    )

    /**
     * Reads one JSON object, starting at its opening brace, and returns a new NetworkFilter. A key
     * sent as JSON null stores null, and an absent key leaves the constructor's value. A repeated
     * key keeps its last value, because its slot is simply overwritten. There is no try/catch, so
     * any exception from a delegate adapter propagates out of this method unchanged.
     */
    override fun fromJson(reader: JsonReader): NetworkFilter {
        var brandsValue: List<String>? = null
        var cacheIdentifierValue: String? = null
        var categoriesValue: List<NetworkFilterCategory>? = null
        var categoryIdValue: Int? = null
        var colourFiltersValue: List<NetworkFilterColour>? = null
        var colourValuesValue: List<String>? = null
        var coloursValue: List<String>? = null
        var idsValue: List<Int>? = null
        var keywordValue: String? = null
        var pricesValue: List<Double>? = null
        var ratingsValue: List<Int>? = null
        var refinementsValue: List<NetworkRefinement>? = null
        var selectedBrandsValue: List<String>? = null
        var selectedCategoriesValue: List<String>? = null
        var selectedColorsValue: List<String>? = null
        var selectedMaxPriceValue: Int? = null
        var selectedMinPriceValue: Int? = null
        var selectedRatingsValue: List<Int>? = null
        var selectedRefinementsValue: List<NetworkRefinement>? = null
        var selectedSizesValue: List<String>? = null
        var selectedStylesValue: List<String>? = null
        var sizeFiltersValue: List<NetworkFilterSize>? = null
        var sizeValuesValue: List<String>? = null
        var sizesValue: List<String>? = null
        var stylesValue: List<String>? = null

        // The Set flags are what separate an absent key from one sent as null: both leave the
        // Value slot null, but only the second flips its flag, so only the second replaces the
        // default.
        var brandsSet = false
        var cacheIdentifierSet = false
        var categoriesSet = false
        var categoryIdSet = false
        var colourFiltersSet = false
        var colourValuesSet = false
        var coloursSet = false
        var idsSet = false
        var keywordSet = false
        var pricesSet = false
        var ratingsSet = false
        var refinementsSet = false
        var selectedBrandsSet = false
        var selectedCategoriesSet = false
        var selectedColorsSet = false
        var selectedMaxPriceSet = false
        var selectedMinPriceSet = false
        var selectedRatingsSet = false
        var selectedRefinementsSet = false
        var selectedSizesSet = false
        var selectedStylesSet = false
        var sizeFiltersSet = false
        var sizeValuesSet = false
        var sizesSet = false
        var stylesSet = false

        // beginObject throws if the next token is not the start of an object, so a top-level array
        // or null never reaches the loop.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes a matched key and returns its index; for an unknown key it
            // returns -1 without consuming it, which is why the -1 branch calls skipName before
            // skipValue. Example: for {"sizes":["M"],"x":1} the first key gives 23 and stores
            // ["M"], and the second gives -1 and is dropped.
            when (reader.selectName(options)) {
                0 -> {
                    brandsValue = nullableListOfStringAdapter.fromJson(reader)
                    brandsSet = true
                }
                1 -> {
                    cacheIdentifierValue = nullableStringAdapter.fromJson(reader)
                    cacheIdentifierSet = true
                }
                2 -> {
                    categoriesValue = nullableListOfNetworkFilterCategoryAdapter.fromJson(reader)
                    categoriesSet = true
                }
                3 -> {
                    categoryIdValue = nullableIntAdapter.fromJson(reader)
                    categoryIdSet = true
                }
                4 -> {
                    colourFiltersValue = nullableListOfNetworkFilterColourAdapter.fromJson(reader)
                    colourFiltersSet = true
                }
                5 -> {
                    colourValuesValue = nullableListOfStringAdapter.fromJson(reader)
                    colourValuesSet = true
                }
                6 -> {
                    coloursValue = nullableListOfStringAdapter.fromJson(reader)
                    coloursSet = true
                }
                7 -> {
                    idsValue = nullableListOfIntAdapter.fromJson(reader)
                    idsSet = true
                }
                8 -> {
                    keywordValue = nullableStringAdapter.fromJson(reader)
                    keywordSet = true
                }
                9 -> {
                    pricesValue = nullableListOfDoubleAdapter.fromJson(reader)
                    pricesSet = true
                }
                10 -> {
                    ratingsValue = nullableListOfIntAdapter.fromJson(reader)
                    ratingsSet = true
                }
                11 -> {
                    refinementsValue = nullableListOfNetworkRefinementAdapter.fromJson(reader)
                    refinementsSet = true
                }
                12 -> {
                    selectedBrandsValue = nullableListOfStringAdapter.fromJson(reader)
                    selectedBrandsSet = true
                }
                13 -> {
                    selectedCategoriesValue = nullableListOfStringAdapter.fromJson(reader)
                    selectedCategoriesSet = true
                }
                14 -> {
                    selectedColorsValue = nullableListOfStringAdapter.fromJson(reader)
                    selectedColorsSet = true
                }
                15 -> {
                    selectedMaxPriceValue = nullableIntAdapter.fromJson(reader)
                    selectedMaxPriceSet = true
                }
                16 -> {
                    selectedMinPriceValue = nullableIntAdapter.fromJson(reader)
                    selectedMinPriceSet = true
                }
                17 -> {
                    selectedRatingsValue = nullableListOfIntAdapter.fromJson(reader)
                    selectedRatingsSet = true
                }
                18 -> {
                    selectedRefinementsValue = nullableListOfNetworkRefinementAdapter.fromJson(reader)
                    selectedRefinementsSet = true
                }
                19 -> {
                    selectedSizesValue = nullableListOfStringAdapter.fromJson(reader)
                    selectedSizesSet = true
                }
                20 -> {
                    selectedStylesValue = nullableListOfStringAdapter.fromJson(reader)
                    selectedStylesSet = true
                }
                21 -> {
                    sizeFiltersValue = nullableListOfNetworkFilterSizeAdapter.fromJson(reader)
                    sizeFiltersSet = true
                }
                22 -> {
                    sizeValuesValue = nullableListOfStringAdapter.fromJson(reader)
                    sizeValuesSet = true
                }
                23 -> {
                    sizesValue = nullableListOfStringAdapter.fromJson(reader)
                    sizesSet = true
                }
                24 -> {
                    stylesValue = nullableListOfStringAdapter.fromJson(reader)
                    stylesSet = true
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the whole value, including any nested object or array, so an
                    // unknown key never disturbs the position of the next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; without it, a caller reading this object inside a list would
        // see the brace as its next token.
        reader.endObject()
        // Starts from the no-argument constructor's values and assigns only the flagged
        // properties. For an empty object {}, no flag is set and the instance is returned exactly
        // as constructed.
        return NetworkFilter().apply {
            if (brandsSet) {
                brands = brandsValue
            }
            if (cacheIdentifierSet) {
                cacheIdentifier = cacheIdentifierValue
            }
            if (categoriesSet) {
                categories = categoriesValue
            }
            if (categoryIdSet) {
                categoryId = categoryIdValue
            }
            if (colourFiltersSet) {
                colourFilters = colourFiltersValue
            }
            if (colourValuesSet) {
                colourValues = colourValuesValue
            }
            if (coloursSet) {
                colours = coloursValue
            }
            if (idsSet) {
                ids = idsValue
            }
            if (keywordSet) {
                keyword = keywordValue
            }
            if (pricesSet) {
                prices = pricesValue
            }
            if (ratingsSet) {
                ratings = ratingsValue
            }
            if (refinementsSet) {
                refinements = refinementsValue
            }
            if (selectedBrandsSet) {
                selectedBrands = selectedBrandsValue
            }
            if (selectedCategoriesSet) {
                selectedCategories = selectedCategoriesValue
            }
            if (selectedColorsSet) {
                selectedColors = selectedColorsValue
            }
            if (selectedMaxPriceSet) {
                selectedMaxPrice = selectedMaxPriceValue
            }
            if (selectedMinPriceSet) {
                selectedMinPrice = selectedMinPriceValue
            }
            if (selectedRatingsSet) {
                selectedRatings = selectedRatingsValue
            }
            if (selectedRefinementsSet) {
                selectedRefinements = selectedRefinementsValue
            }
            if (selectedSizesSet) {
                selectedSizes = selectedSizesValue
            }
            if (selectedStylesSet) {
                selectedStyles = selectedStylesValue
            }
            if (sizeFiltersSet) {
                sizeFilters = sizeFiltersValue
            }
            if (sizeValuesSet) {
                sizeValues = sizeValuesValue
            }
            if (sizesSet) {
                sizes = sizesValue
            }
            if (stylesSet) {
                styles = stylesValue
            }
        }
    }

    /**
     * Writes every property under its key, in the same order as the options table. A null property
     * still goes to its delegate adapter, which writes a JSON null. Whether that key then appears
     * in the output is decided by the writer's serializeNulls setting, not by this method.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: NetworkFilter?
    ) {
        // This adapter itself refuses a null NetworkFilter; a caller that must write one wraps the
        // adapter with nullSafe(), as the message says.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("brands")
        nullableListOfStringAdapter.toJson(writer, value_.brands)
        writer.name("cacheIdentifier")
        nullableStringAdapter.toJson(writer, value_.cacheIdentifier)
        writer.name("categories")
        nullableListOfNetworkFilterCategoryAdapter.toJson(writer, value_.categories)
        writer.name("categoryId")
        nullableIntAdapter.toJson(writer, value_.categoryId)
        writer.name("colourFilters")
        nullableListOfNetworkFilterColourAdapter.toJson(writer, value_.colourFilters)
        writer.name("colourValues")
        nullableListOfStringAdapter.toJson(writer, value_.colourValues)
        writer.name("colours")
        nullableListOfStringAdapter.toJson(writer, value_.colours)
        writer.name("ids")
        nullableListOfIntAdapter.toJson(writer, value_.ids)
        writer.name("keyword")
        nullableStringAdapter.toJson(writer, value_.keyword)
        writer.name("prices")
        nullableListOfDoubleAdapter.toJson(writer, value_.prices)
        writer.name("ratings")
        nullableListOfIntAdapter.toJson(writer, value_.ratings)
        writer.name("refinements")
        nullableListOfNetworkRefinementAdapter.toJson(writer, value_.refinements)
        writer.name("selectedBrands")
        nullableListOfStringAdapter.toJson(writer, value_.selectedBrands)
        writer.name("selectedCategories")
        nullableListOfStringAdapter.toJson(writer, value_.selectedCategories)
        writer.name("selectedColors")
        nullableListOfStringAdapter.toJson(writer, value_.selectedColors)
        writer.name("selectedMaxPrice")
        nullableIntAdapter.toJson(writer, value_.selectedMaxPrice)
        writer.name("selectedMinPrice")
        nullableIntAdapter.toJson(writer, value_.selectedMinPrice)
        writer.name("selectedRatings")
        nullableListOfIntAdapter.toJson(writer, value_.selectedRatings)
        writer.name("selectedRefinements")
        nullableListOfNetworkRefinementAdapter.toJson(writer, value_.selectedRefinements)
        writer.name("selectedSizes")
        nullableListOfStringAdapter.toJson(writer, value_.selectedSizes)
        writer.name("selectedStyles")
        nullableListOfStringAdapter.toJson(writer, value_.selectedStyles)
        writer.name("sizeFilters")
        nullableListOfNetworkFilterSizeAdapter.toJson(writer, value_.sizeFilters)
        writer.name("sizeValues")
        nullableListOfStringAdapter.toJson(writer, value_.sizeValues)
        writer.name("sizes")
        nullableListOfStringAdapter.toJson(writer, value_.sizes)
        writer.name("styles")
        nullableListOfStringAdapter.toJson(writer, value_.styles)
        // Every beginObject needs a matching endObject for the output to be a complete document.
        writer.endObject()
    }

    /**
     * Fixed label returned as the adapter's string form.
     */
    override fun toString(): String = "GeneratedJsonAdapter(NetworkFilter)"
}
