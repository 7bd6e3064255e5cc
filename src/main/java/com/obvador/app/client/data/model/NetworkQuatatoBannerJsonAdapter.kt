/*
 * Converts NetworkQuatatoBanner to and from a JSON object of nine keys, using three child adapters
 * obtained once from Moshi in the constructor: one for strings, one for the nested image object
 * and one for the nullable boolean. fromJson collects each recognized key into a nullable local,
 * skips anything else and builds the banner after endObject. toJson emits all nine names in a
 * fixed order. Neither method checks for required keys, so every property holds whatever the JSON
 * gave, or null.
 */
package com.obvador.app.client.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NetworkQuatatoBannerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkQuatatoBanner>() {
    /**
     * This order is what selectName returns; reordering or inserting a name without updating the
     * when branches in fromJson would put values into the wrong fields.
     */
    private val options = JsonReader.Options.of("title",
        "subtitle",
        "description",
        "backgroundColor",
        "backgroundImageUrl",
        "bannerImage",
        "buttonText",
        "deeplink",
        "dismissible")

    /**
     * One String adapter serves all seven string keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Resolved through Moshi, so a nested image is parsed by
     * NetworkQuatatoBannerImageJsonAdapter.
     */
    private val bannerImageAdapter: JsonAdapter<NetworkQuatatoBannerImage?> =
        moshi.adapter(NetworkQuatatoBannerImage::class.java, emptySet(), "bannerImage")

    // Boxed type so that null values are accepted
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "dismissible")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("NetworkQuatatoBanner").append(')')
    }

    override fun fromJson(reader: JsonReader): NetworkQuatatoBanner {
        var title: String? = null
        var subtitle: String? = null
        var description: String? = null
        var backgroundColor: String? = null
        var backgroundImageUrl: String? = null
        var bannerImage: NetworkQuatatoBannerImage? = null
        var buttonText: String? = null
        var deeplink: String? = null
        var dismissible: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"title":"Hi","x":1,"dismissible":true}, selectName yields 0, -1 and 8: title
            // becomes "Hi", x and its value are skipped, dismissible becomes true, and the other
            // seven fields stay null.
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader)
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> backgroundColor = stringAdapter.fromJson(reader)
                4 -> backgroundImageUrl = stringAdapter.fromJson(reader)
                5 -> bannerImage = bannerImageAdapter.fromJson(reader)
                6 -> buttonText = stringAdapter.fromJson(reader)
                7 -> deeplink = stringAdapter.fromJson(reader)
                // An absent key keeps dismissible null, which is distinct from an explicit false.
                8 -> dismissible = booleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NetworkQuatatoBanner(
            title = title,
            subtitle = subtitle,
            description = description,
            backgroundColor = backgroundColor,
            backgroundImageUrl = backgroundImageUrl,
            bannerImage = bannerImage,
            buttonText = buttonText,
            deeplink = deeplink,
            dismissible = dismissible
        )
    }

    override fun toJson(writer: JsonWriter, value: NetworkQuatatoBanner?) {
        // Only the top-level value is rejected here; null properties inside it are still handed to
        // their child adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value.subtitle)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("backgroundImageUrl")
        stringAdapter.toJson(writer, value.backgroundImageUrl)
        writer.name("bannerImage")
        bannerImageAdapter.toJson(writer, value.bannerImage)
        writer.name("buttonText")
        stringAdapter.toJson(writer, value.buttonText)
        writer.name("deeplink")
        stringAdapter.toJson(writer, value.deeplink)
        writer.name("dismissible")
        booleanAdapter.toJson(writer, value.dismissible)
        writer.endObject()
    }
}
