/*
 * Converts NetworkProductDetail to and from a JSON object, one key at a time. The constructor asks
 * Moshi once for an adapter per property type, so nested objects, lists and maps are parsed by
 * those adapters and this class only routes keys to them. fromJson matches names against a fixed
 * options table, and toJson writes the same eight keys back in that order.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkFormList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkProductDetailJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProductDetail>() {

    /**
     * selectName returns a name's index in this list, so this order is what the numbered branches
     * in fromJson depend on, and inserting a key in the middle shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "meta", "details",
        "review", "promotion", "forms", "variants", "customData")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    private val nullableNetworkProductDetailMetaAdapter:
            JsonAdapter<NetworkProductDetailMeta?> = moshi.adapter(NetworkProductDetailMeta::class.java,
        emptySet(), "meta")

    private val nullableNetworkDetailAdapter: JsonAdapter<NetworkDetail?> =
        moshi.adapter(NetworkDetail::class.java, emptySet(), "details")

    private val nullableNetworkReviewAdapter: JsonAdapter<NetworkReview?> =
        moshi.adapter(NetworkReview::class.java, emptySet(), "review")

    private val nullableNetworkPromotionAdapter: JsonAdapter<NetworkPromotion?> =
        moshi.adapter(NetworkPromotion::class.java, emptySet(), "promotion")

    private val nullableListOfNetworkFormListAdapter: JsonAdapter<List<NetworkFormList>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkFormList::class.java),
        emptySet(), "forms")

    private val nullableMapOfStringNetworkVariantAdapter: JsonAdapter<Map<String, NetworkVariant>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        NetworkVariant::class.java), emptySet(), "variants")

    /**
     * With Any as the value type, Moshi's built-in object adapter picks the shape: objects become
     * maps, arrays become lists and numbers become Double, so 3 reads back as 3.0.
     */
    private
    val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any?>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Any::class.java), emptySet(), "customData")

    /**
     * Locals start as null so a key missing from the input leaves its property null, and a
     * repeated key ends with its last value because each branch just reassigns.
     */
    override fun fromJson(reader: JsonReader): NetworkProductDetail {
        var id: String? = null
        var meta: NetworkProductDetailMeta? = null
        var details: NetworkDetail? = null
        var review: NetworkReview? = null
        var promotion: NetworkPromotion? = null
        var forms: List<NetworkFormList>? = null
        var variants: Map<String, NetworkVariant>? = null
        var customData: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)

                1 -> meta = nullableNetworkProductDetailMetaAdapter.fromJson(reader)

                2 -> details = nullableNetworkDetailAdapter.fromJson(reader)

                3 -> review = nullableNetworkReviewAdapter.fromJson(reader)

                4 -> promotion = nullableNetworkPromotionAdapter.fromJson(reader)

                5 -> forms = nullableListOfNetworkFormListAdapter.fromJson(reader)

                6 -> variants = nullableMapOfStringNetworkVariantAdapter.fromJson(reader)

                7 -> customData = nullableMapOfStringAnyAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // On -1 selectName consumes nothing, so skipName drops the unknown name and
                    // skipValue drops its whole value, however nested, and without both the loop
                    // would stall on the same name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkProductDetail(
            id = id,
            meta = meta,
            details = details,
            review = review,
            promotion = promotion,
            forms = forms,
            variants = variants,
            customData = customData,
        )
    }

    /**
     * A null value throws here, and callers that need null support wrap the adapter with nullSafe.
     * Every name is written, and whether a null property appears as a null entry depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: NetworkProductDetail?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)

        writer.name("meta")
        nullableNetworkProductDetailMetaAdapter.toJson(writer, value.meta)

        writer.name("details")
        nullableNetworkDetailAdapter.toJson(writer, value.details)

        writer.name("review")
        nullableNetworkReviewAdapter.toJson(writer, value.review)

        writer.name("promotion")
        nullableNetworkPromotionAdapter.toJson(writer, value.promotion)

        writer.name("forms")
        nullableListOfNetworkFormListAdapter.toJson(writer, value.forms)

        writer.name("variants")
        nullableMapOfStringNetworkVariantAdapter.toJson(writer, value.variants)

        writer.name("customData")
        nullableMapOfStringAnyAdapter.toJson(writer, value.customData)
        writer.endObject()
    }

    /**
     * 42 is the exact length built: 21 prefix characters, 20 for the type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("NetworkProductDetail").append(')')
    }
}
