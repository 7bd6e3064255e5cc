/*
 * Converts a NetworkSetShippingMethodRequest to and from a JSON object with the keys id and
 * customData. Each value goes to an adapter that is looked up once from the Moshi instance at
 * construction. Reading requires a non-null id, while customData may be absent or null, and any
 * other key is skipped.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [NetworkSetShippingMethodRequest].
 */
@Suppress("UNCHECKED_CAST", "unused")
class NetworkSetShippingMethodRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkSetShippingMethodRequest>() {

	/**
	 * The position in this list is the index selectName returns: 0 for id, 1 for customData and -1
	 * for any other key.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("id", "customData")

	private val idAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "id")

	private val customDataAdapter: JsonAdapter<Map<String, Any>?> =
		moshi.adapter<Map<String, Any>?>(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customData")

	override fun fromJson(reader: JsonReader): NetworkSetShippingMethodRequest {
		reader.beginObject()
		var id: String? = null
		var customData: Map<String, Any>? = null

		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// An explicit JSON null for id fails at once, but a missing id fails only after
				// the object has closed.
				0 -> id = idAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
				1 -> customData = customDataAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return NetworkSetShippingMethodRequest(
			id = id ?: throw Util.missingProperty("id", "id", reader),
			customData = customData
		)
	}

	override fun toJson(writer: JsonWriter, value: NetworkSetShippingMethodRequest?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		idAdapter.toJson(writer, value.id)
		writer.name("customData")
		// customData is always named here and written as JSON null when absent, unless the writer
		// drops null-valued names.
		customDataAdapter.toJson(writer, value.customData)
		writer.endObject()
	}

	override fun toString(): String = buildString(53) {
		append("GeneratedJsonAdapter(").append("NetworkSetShippingMethodRequest").append(')')
	}
}
