/*
 * Converts NetworkWishlistItem to and from a JSON object with Moshi, following the shape of a
 * generated adapter. The constructor fetches one child adapter per value type from the given Moshi
 * instance, and both directions hand each field to those adapters. fromJson matches keys against a
 * fixed name table by index, and toJson writes the same names in the same order. The JSON key
 * productSizes is bound to the model property sizeList in both directions, so a written item reads
 * back with its sizes.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkWishlistItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkWishlistItem>() {

    /**
     * Index order here is the contract with the when in fromJson. selectName returns the position
     * of a matched key, so inserting or reordering a name shifts every branch after it; for
     * example "price" is index 7 and lands in the price variable.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "externalID", "compatibility", "colorGroupID", "brand", "title",
        "thumbnailUrl", "price", "specialPrice", "isInStock", "relatedProductIDs",
        "relatedExternalProductIDs", "productSizes"
    )
    /**
     * One String adapter serves all six string fields. The last argument is only a label passed to
     * Moshi; the keys actually read come from options.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "id")
    private val compatibilityAdapter: JsonAdapter<NetworkWishlistCompatibility?> =
        moshi.adapter(
            NetworkWishlistCompatibility::class.java,
            emptySet(), "compatibility"
        )
    /**
     * Requested with the boxed class so the adapter type is Float?, which matches the nullable
     * fields; price and specialPrice share it.
     */
    private val floatAdapter: JsonAdapter<Float?> =
        moshi.adapter(Float::class.javaObjectType, emptySet(), "price")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isInStock")
    private val relatedProductIdsAdapter: JsonAdapter<List<Int>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
        emptySet(),
        "relatedProductIDs"
    )
    private val relatedExternalProductIdsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "relatedExternalProductIDs"
    )
    /**
     * The label sizeList matches the model property, while the key on the wire is productSizes, as
     * set in options and in toJson.
     */
    private val sizeListAdapter: JsonAdapter<List<NetworkWishlistItemSize>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, NetworkWishlistItemSize::class.java),
        emptySet(),
        "sizeList"
    )

    override fun toString(): String = "GeneratedJsonAdapter(${
        "NetworkWishlistItem"
    })"

    /**
     * Reads one JSON object. Every field starts null and stays null if its key never appears. A
     * key that appears twice keeps the later value, because each branch simply reassigns.
     */
    override fun fromJson(reader: JsonReader): NetworkWishlistItem {
        reader.beginObject()
        var id: String? = null
        var externalID: String? = null
        var compatibility: NetworkWishlistCompatibility? = null
        var colorGroupID: String? = null
        var brand: String? = null
        var title: String? = null
        var thumbnailUrl: String? = null
        var price: Float? = null
        var specialPrice: Float? = null
        var isInStock: Boolean? = null
        var relatedProductIDs: List<Int>? = null
        var relatedExternalProductIDs: List<String>? = null
        var productSizes: List<NetworkWishlistItemSize>? = null
        while (reader.hasNext()) {
            // selectName yields 0..12 for a listed key or -1 otherwise, so these branches cover
            // every result.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> externalID = stringAdapter.fromJson(reader)
                2 -> compatibility = compatibilityAdapter.fromJson(reader)
                3 -> colorGroupID = stringAdapter.fromJson(reader)
                4 -> brand = stringAdapter.fromJson(reader)
                5 -> title = stringAdapter.fromJson(reader)
                6 -> thumbnailUrl = stringAdapter.fromJson(reader)
                7 -> price = floatAdapter.fromJson(reader)
                8 -> specialPrice = floatAdapter.fromJson(reader)
                9 -> isInStock = booleanAdapter.fromJson(reader)
                10 -> relatedProductIDs = relatedProductIdsAdapter.fromJson(reader)
                11 -> relatedExternalProductIDs = relatedExternalProductIdsAdapter.fromJson(reader)
                12 -> productSizes = sizeListAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkWishlistItem(
            id = id,
            externalID = externalID,
            compatibility = compatibility,
            colorGroupID = colorGroupID,
            brand = brand,
            title = title,
            thumbnailUrl = thumbnailUrl,
            price = price,
            specialPrice = specialPrice,
            isInStock = isInStock,
            relatedProductIDs = relatedProductIDs,
            relatedExternalProductIDs = relatedExternalProductIDs,
            sizeList = productSizes
        )
    }

    /**
     * Writes all thirteen keys in options order and passes null properties to the child adapters
     * as they are. A null item is rejected with the exception below, so callers that may hold null
     * must use nullSafe().
     */
    override fun toJson(writer: JsonWriter, item: NetworkWishlistItem?) {
        if (item == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, item.id)
        writer.name("externalID")
        stringAdapter.toJson(writer, item.externalID)
        writer.name("compatibility")
        compatibilityAdapter.toJson(writer, item.compatibility)
        writer.name("colorGroupID")
        stringAdapter.toJson(writer, item.colorGroupID)
        writer.name("brand")
        stringAdapter.toJson(writer, item.brand)
        writer.name("title")
        stringAdapter.toJson(writer, item.title)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, item.thumbnailUrl)
        writer.name("price")
        floatAdapter.toJson(writer, item.price)
        writer.name("specialPrice")
        floatAdapter.toJson(writer, item.specialPrice)
        writer.name("isInStock")
        booleanAdapter.toJson(writer, item.isInStock)
        writer.name("relatedProductIDs")
        relatedProductIdsAdapter.toJson(writer, item.relatedProductIDs)
        writer.name("relatedExternalProductIDs")
        relatedExternalProductIdsAdapter.toJson(writer, item.relatedExternalProductIDs)
        writer.name("productSizes")
        sizeListAdapter.toJson(writer, item.sizeList)
        writer.endObject()
    }
}
