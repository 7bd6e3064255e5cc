/*
 * Converts NetworkOrder to and from a JSON object with Moshi, in the same way as the order item
 * adapter. Delegates are resolved once in the constructor. fromJson collects each recognised key
 * into a local and builds the order after endObject, and toJson writes all ten properties in a
 * fixed order. The nested item and shipping method lists go to list adapters, so each element is
 * converted by whatever adapter Moshi provides for that element type.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkOrderJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NetworkOrder>() {
    /**
     * Ten keys: indexes 0 to 9 here must match branches 0 to 9 in fromJson; for example, totalTax
     * sits at 3 in both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "deliveryCost",
        "totalDiscount", "totalTax", "totalItemCataloguePrice", "totalItemsPriceAfterCartDiscount",
      "orderTotal", "itemsSummary", "shippingMethods", "customData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * One instance serves all six price fields, from deliveryCost to orderTotal.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "deliveryCost")

    /**
     * Element objects are converted by the adapter Moshi resolves for NetworkOrderItem, which is
     * looked up when this adapter is built.
     */
    private val nullableListOfNullableNetworkOrderItemAdapter: JsonAdapter<List<NetworkOrderItem?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, NetworkOrderItem::class.java),
      emptySet(), "itemsSummary")

    private val nullableListOfNullableNetworkShippingMethodAdapter:
            JsonAdapter<List<NetworkShippingMethod?>?> = moshi.adapter(Types.newParameterizedType(
        List::class.java, NetworkShippingMethod::class.java), emptySet(), "shippingMethods")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "customData")

    /**
     * Capacity 34 matches the result's length: 21 prefix characters, 12 for the class name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("NetworkOrder")
            .append(')') }

    override fun fromJson(reader: JsonReader): NetworkOrder {
        var id: String? = null
        var deliveryCost: Float? = null
        var totalDiscount: Float? = null
        var totalTax: Float? = null
        var totalItemCataloguePrice: Float? = null
        var totalItemsPriceAfterCartDiscount: Float? = null
        var orderTotal: Float? = null
        var itemsSummary: List<NetworkOrderItem?>? = null
        var shippingMethods: List<NetworkShippingMethod?>? = null
        var customData: Map<String, Any?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Missing keys stay null and a repeated key keeps its last value; the order of keys in
            // the input does not matter.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> deliveryCost = nullableFloatAdapter.fromJson(reader)
                2 -> totalDiscount = nullableFloatAdapter.fromJson(reader)
                3 -> totalTax = nullableFloatAdapter.fromJson(reader)
                4 -> totalItemCataloguePrice = nullableFloatAdapter.fromJson(reader)
                5 -> totalItemsPriceAfterCartDiscount = nullableFloatAdapter.fromJson(reader)
                6 -> orderTotal = nullableFloatAdapter.fromJson(reader)
                7 -> itemsSummary = nullableListOfNullableNetworkOrderItemAdapter.fromJson(reader)
                8 -> shippingMethods = nullableListOfNullableNetworkShippingMethodAdapter.fromJson(reader)
                9 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unrecognised key, so its name and its whole
                    // value, including any nested object or array, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The constructor receives null for each absent key, so this adapter treats no field as
        // required.
        return NetworkOrder(
            id = id,
            deliveryCost = deliveryCost,
            totalDiscount = totalDiscount,
            totalTax = totalTax,
            totalItemCataloguePrice = totalItemCataloguePrice,
            totalItemsPriceAfterCartDiscount = totalItemsPriceAfterCartDiscount,
            orderTotal = orderTotal,
            itemsSummary = itemsSummary,
            shippingMethods = shippingMethods,
            customData = customData
        )
    }

    override fun toJson(writer: JsonWriter, value_: NetworkOrder?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same order as the options table; null values are emitted only if
        // the writer serializes nulls.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("deliveryCost")
        nullableFloatAdapter.toJson(writer, value_.deliveryCost)
        writer.name("totalDiscount")
        nullableFloatAdapter.toJson(writer, value_.totalDiscount)
        writer.name("totalTax")
        nullableFloatAdapter.toJson(writer, value_.totalTax)
        writer.name("totalItemCataloguePrice")
        nullableFloatAdapter.toJson(writer, value_.totalItemCataloguePrice)
        writer.name("totalItemsPriceAfterCartDiscount")
        nullableFloatAdapter.toJson(writer, value_.totalItemsPriceAfterCartDiscount)
        writer.name("orderTotal")
        nullableFloatAdapter.toJson(writer, value_.orderTotal)
        writer.name("itemsSummary")
        // Each list is written through its list adapter, which in turn writes every element
        // through the element type's adapter.
        nullableListOfNullableNetworkOrderItemAdapter.toJson(writer, value_.itemsSummary)
        writer.name("shippingMethods")
        nullableListOfNullableNetworkShippingMethodAdapter.toJson(writer, value_.shippingMethods)
        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }
}
