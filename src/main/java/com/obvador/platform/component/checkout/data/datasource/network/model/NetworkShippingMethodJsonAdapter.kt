/*
 * Reads and writes NetworkShippingMethod as a JSON object with six keys. It matches each name
 * against a fixed option list and hands the value to one of four value adapters, which are built
 * once per Moshi instance. No field is required, so a missing key or a JSON null leaves that field
 * null. Writing emits all six names in declaration order.
 */
package com.obvador.platform.component.checkout.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NetworkShippingMethodJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkShippingMethod>() {

	/**
	 * The position in this list is the index selectName returns, so any reordering must be
	 * mirrored in the when branches of fromJson.
	 */
	private val options = JsonReader.Options.of(
		"id",
		"name",
		"description",
		"price",
		"isSelected",
		"customData"
	)

	/**
	 * One adapter serves id, name and description, despite its id label.
	 */
	private val stringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "id")
	/**
	 * javaObjectType asks for the boxed Float, so a JSON null maps to null instead of failing as a
	 * primitive.
	 */
	private val floatAdapter = moshi.adapter<Float?>(Float::class.javaObjectType, emptySet(), "price")
	private val booleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isSelected")

	@Suppress("UNCHECKED_CAST")
	private val mapStringAnyAdapter = moshi.adapter<Map<String, Any>?>(
		Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
		emptySet(),
		"customData"
	)

	override fun fromJson(reader: JsonReader): NetworkShippingMethod {
		reader.beginObject()
		var id: String? = null
		var name: String? = null
		var description: String? = null
		var price: Float? = null
		var isSelected: Boolean? = null
		var customData: Map<String, Any>? = null
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				-1 -> {
					reader.skipName()
					// skipValue discards the whole value, including nested objects or arrays,
					// which keeps the reader aligned on the next name.
					reader.skipValue()
				}

				0 -> id = stringAdapter.fromJson(reader)
				1 -> name = stringAdapter.fromJson(reader)
				2 -> description = stringAdapter.fromJson(reader)
				3 -> price = floatAdapter.fromJson(reader)
				4 -> isSelected = booleanAdapter.fromJson(reader)
				5 -> customData = mapStringAnyAdapter.fromJson(reader)
			}
		}
		reader.endObject()
		return NetworkShippingMethod(
			id = id,
			name = name,
			description = description,
			price = price,
			isSelected = isSelected,
			customData = customData
		)
	}

	override fun toJson(writer: JsonWriter, value: NetworkShippingMethod?) {
		if (value == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("id")
		stringAdapter.toJson(writer, value.id)
		writer.name("name")
		stringAdapter.toJson(writer, value.name)
		writer.name("description")
		stringAdapter.toJson(writer, value.description)
		writer.name("price")
		floatAdapter.toJson(writer, value.price)
		writer.name("isSelected")
		booleanAdapter.toJson(writer, value.isSelected)
		writer.name("customData")
		mapStringAnyAdapter.toJson(writer, value.customData)
		writer.endObject()
	}

	override fun toString(): String = buildString(43) {
		append("GeneratedJsonAdapter(")
		append("NetworkShippingMethod")
		append(')')
	}
}
