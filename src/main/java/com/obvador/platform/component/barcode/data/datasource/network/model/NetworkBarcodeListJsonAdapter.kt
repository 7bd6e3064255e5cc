/*
 * Reads and writes NetworkBarcodeList with Moshi by walking a single JSON object. The options
 * table holds the one known key, listings. Element parsing goes to a list adapter obtained from
 * Moshi for NetworkProductDetailIds, so the per-listing rules live in that type's adapter.
 */
package com.obvador.platform.component.barcode.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("RedundantExplicitType")
class NetworkBarcodeListJsonAdapter(moshi: Moshi) :
    JsonAdapter<NetworkBarcodeList>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("listings")
    private val nullableListOfNullableNetworkProductDetailIdsAdapter:
            JsonAdapter<List<NetworkProductDetailIds>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                NetworkProductDetailIds::class.java
            ),
            emptySet(),
            "productDetailIdsList"
        )

    /**
     * The list starts null, so a response without listings yields NetworkBarcodeList(null); if
     * listings appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): NetworkBarcodeList {
        var productDetailIdsList: List<NetworkProductDetailIds>? = null

        return reader.run {
            beginObject()
            while (hasNext()) {
                // selectName returns the index of a matching key in options, or -1 for any other
                // name, so fields other than listings are ignored.
                when (selectName(options)) {
                    0 -> productDetailIdsList =
                        nullableListOfNullableNetworkProductDetailIdsAdapter.fromJson(this)
                    -1 -> {
                        // Unknown name, skip it.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            NetworkBarcodeList(
                productDetailIdsList = productDetailIdsList
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: NetworkBarcodeList?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.run {
            beginObject()
            // The listings key is always written, even when the list is null, and the list adapter
            // decides how that value is emitted.
            name("listings")
            nullableListOfNullableNetworkProductDetailIdsAdapter.toJson(
                this,
                value_.productDetailIdsList
            )
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(NetworkBarcodeList)"
}
