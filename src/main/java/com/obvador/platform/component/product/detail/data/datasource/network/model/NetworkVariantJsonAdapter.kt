/*
 * Converts between JSON objects and NetworkVariant for Moshi. One adapter per distinct property
 * type is fetched from the Moshi instance at construction, and the map types are built with
 * Types.newParameterizedType so Moshi sees their String key and value types. fromJson fills nine
 * nullable locals as keys arrive, in any order, and builds the variant at the end. toJson writes
 * all nine keys in a fixed order. Nested objects such as images, meta and stock go through
 * whichever adapters Moshi resolves for those classes.
 */
package com.obvador.platform.component.product.detail.data.datasource.network.model

import com.obvador.app.platform.data.network.api.models.NetworkStock
import com.obvador.platform.component.product.selection.data.datasource.network.model.NetworkForm
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkVariantJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkVariant>() {
    /**
     * Positions 0 to 8 here are the branch numbers in fromJson. Adding a key means appending it
     * here and adding a branch, a local and a constructor argument to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "listingId", "name", "forms",
        "images", "meta", "prices", "stock", "customData")

    /**
     * Shared by id, listingId and name.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
        emptySet(), "id")

    private val formsAdapter: JsonAdapter<Map<String, NetworkForm>?> =
            moshi.adapter<Map<String, NetworkForm>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, NetworkForm::class.java), emptySet(), "forms")

    private val imagesAdapter: JsonAdapter<NetworkImages?> =
            moshi.adapter<NetworkImages?>(NetworkImages::class.java, emptySet(), "images")

    private val metaAdapter: JsonAdapter<NetworkVariantMeta?> =
            moshi.adapter<NetworkVariantMeta?>(NetworkVariantMeta::class.java, emptySet(), "meta")

    private val pricesAdapter: JsonAdapter<Map<String, NetworkPrice>?> =
            moshi.adapter<Map<String, NetworkPrice>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, NetworkPrice::class.java), emptySet(), "prices")

    private val stockAdapter: JsonAdapter<NetworkStock?> =
            moshi.adapter<NetworkStock?>(NetworkStock::class.java, emptySet(), "stock")

    /**
     * The values are typed Any, so Moshi's object adapter picks the runtime type: for
     * {"size":2,"tags":["a"]} the map holds a Double 2.0 and a List, not an Int.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java,
            String::class.java, Any::class.java), emptySet(), "customData")

    /**
     * Example: {"id":"v1","name":"Red","x":0} yields id "v1" and name "Red" with every other field
     * null. The unknown key x is dropped, and a repeated key keeps its last value.
     */
    public override fun fromJson(reader: JsonReader): NetworkVariant {
        var id: String? = null
        var listingId: String? = null
        var name: String? = null
        var forms: Map<String, NetworkForm>? = null
        var images: NetworkImages? = null
        var meta: NetworkVariantMeta? = null
        var prices: Map<String, NetworkPrice>? = null
        var stock: NetworkStock? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                1 -> listingId = stringAdapter.fromJson(reader)
                2 -> name = stringAdapter.fromJson(reader)
                3 -> forms = formsAdapter.fromJson(reader)
                4 -> images = imagesAdapter.fromJson(reader)
                5 -> meta = metaAdapter.fromJson(reader)
                6 -> prices = pricesAdapter.fromJson(reader)
                7 -> stock = stockAdapter.fromJson(reader)
                8 -> customData = customDataAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop so the object is closed and the reader is positioned for whatever
        // the caller reads next.
        reader.endObject()
        return NetworkVariant(
                id = id,
                listingId = listingId,
                name = name,
                forms = forms,
                images = images,
                meta = meta,
                prices = prices,
                stock = stock,
                customData = customData
                )
    }

    /**
     * Throws on a whole null variant. A null field is still passed to its adapter after its name,
     * and whether it appears in the output follows the writer's serializeNulls setting.
     */
    public override fun toJson(writer: JsonWriter, value_: NetworkVariant?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("listingId")
        stringAdapter.toJson(writer, value_.listingId)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("forms")
        formsAdapter.toJson(writer, value_.forms)
        writer.name("images")
        imagesAdapter.toJson(writer, value_.images)
        writer.name("meta")
        metaAdapter.toJson(writer, value_.meta)
        writer.name("prices")
        pricesAdapter.toJson(writer, value_.prices)
        writer.name("stock")
        stockAdapter.toJson(writer, value_.stock)
        writer.name("customData")
        customDataAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }

    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NetworkVariant").append(')')
        }
}
