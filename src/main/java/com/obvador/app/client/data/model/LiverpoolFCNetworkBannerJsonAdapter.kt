/*
 * Converts LiverpoolFCNetworkBanner values to and from JSON objects with Moshi's streaming reader
 * and writer. The adapter gets its nested adapters from the Moshi instance once, at construction:
 * Int, String, Boolean, the carousel item list, the string list and the string-keyed map. fromJson
 * and toJson hand each field to one of them. Reading accepts keys in any order, drops unknown ones
 * and leaves absent ones null, so no key is required. Writing emits all 25 names in one fixed
 * order.
 */
package com.obvador.app.client.data.model

import com.obvador.platform.component.banner.data.datasource.network.model.NetworkCarouselItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LiverpoolFCNetworkBannerJsonAdapter(moshi: Moshi) : JsonAdapter<LiverpoolFCNetworkBanner>() {
    /**
     * selectName returns a name's position in this table, and fromJson's when branches rely on
     * those positions. For example "width" is at index 5 and is read into width. Inserting,
     * removing or reordering a name means renumbering the branches, or values land in the wrong
     * field.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "description", "body", "url", "width", "height", "sortIndex", "publishedDate", "contentType", "actionType", "actionParameter", "isFeatured", "showOnFirstLaunchOnly", "categoryType", "paddingLeft", "paddingRight", "paddingTop", "paddingBottom", "carouselItems", "albums", "tags", "customData", "isDynamicYieldBanner", "decisionId")
    /**
     * One Int? adapter serves id, width, height, sortIndex and the four padding fields.
     * javaObjectType requests boxed Integer, so the result can be null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Shared by every String field, not just title. The property name passed to each lookup is
     * only the first field that uses the adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFeatured")
    /**
     * Types.newParameterizedType builds the full List<NetworkCarouselItem> type, so Moshi resolves
     * an adapter for the elements instead of treating the list as raw.
     */
    private val carouselItemsAdapter: JsonAdapter<List<NetworkCarouselItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCarouselItem::class.java), emptySet(), "carouselItems")
    /**
     * A List<String> adapter, used for both albums and tags.
     */
    private val albumsAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "albums")
    /**
     * Map values are typed Any, so each value comes back as whatever Moshi's object adapter makes
     * of it; for example a JSON number becomes a Double.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customData")

    override fun fromJson(reader: JsonReader): LiverpoolFCNetworkBanner {
        // Every local starts as null, so a key missing from the JSON reaches the constructor as
        // null.
        var id: Int? = null
        var title: String? = null
        var description: String? = null
        var body: String? = null
        var url: String? = null
        var width: Int? = null
        var height: Int? = null
        var sortIndex: Int? = null
        var publishedDate: String? = null
        var contentType: String? = null
        var actionType: String? = null
        var actionParameter: String? = null
        var isFeatured: Boolean? = null
        var showOnFirstLaunchOnly: Boolean? = null
        var categoryType: String? = null
        var paddingLeft: Int? = null
        var paddingRight: Int? = null
        var paddingTop: Int? = null
        var paddingBottom: Int? = null
        var carouselItems: List<NetworkCarouselItem>? = null
        var albums: List<String>? = null
        var tags: List<String>? = null
        var customData: Map<String, Any>? = null
        var isDynamicYieldBanner: Boolean? = null
        var decisionId: String? = null

        reader.beginObject()
        // Each name in the object is visited once in arrival order. A key that appears twice is
        // assigned twice, so the last occurrence wins.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // -1 means the name is not in options. Skipping both the name and its whole
                    // value, nested objects or arrays included, keeps the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = integerAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                2 -> description = stringAdapter.fromJson(reader)
                3 -> body = stringAdapter.fromJson(reader)
                4 -> url = stringAdapter.fromJson(reader)
                5 -> width = integerAdapter.fromJson(reader)
                6 -> height = integerAdapter.fromJson(reader)
                7 -> sortIndex = integerAdapter.fromJson(reader)
                8 -> publishedDate = stringAdapter.fromJson(reader)
                9 -> contentType = stringAdapter.fromJson(reader)
                10 -> actionType = stringAdapter.fromJson(reader)
                11 -> actionParameter = stringAdapter.fromJson(reader)
                12 -> isFeatured = booleanAdapter.fromJson(reader)
                13 -> showOnFirstLaunchOnly = booleanAdapter.fromJson(reader)
                14 -> categoryType = stringAdapter.fromJson(reader)
                15 -> paddingLeft = integerAdapter.fromJson(reader)
                16 -> paddingRight = integerAdapter.fromJson(reader)
                17 -> paddingTop = integerAdapter.fromJson(reader)
                18 -> paddingBottom = integerAdapter.fromJson(reader)
                19 -> carouselItems = carouselItemsAdapter.fromJson(reader)
                20 -> albums = albumsAdapter.fromJson(reader)
                // tags shares the List<String> adapter with albums.
                21 -> tags = albumsAdapter.fromJson(reader)
                22 -> customData = customDataAdapter.fromJson(reader)
                23 -> isDynamicYieldBanner = booleanAdapter.fromJson(reader)
                24 -> decisionId = stringAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace so the caller's reader resumes after this object.
        reader.endObject()
        // Every parameter takes null, so a sparse or empty object still yields a banner.
        return LiverpoolFCNetworkBanner(
            id = id,
            title = title,
            description = description,
            body = body,
            url = url,
            width = width,
            height = height,
            sortIndex = sortIndex,
            publishedDate = publishedDate,
            contentType = contentType,
            actionType = actionType,
            actionParameter = actionParameter,
            isFeatured = isFeatured,
            showOnFirstLaunchOnly = showOnFirstLaunchOnly,
            categoryType = categoryType,
            paddingLeft = paddingLeft,
            paddingRight = paddingRight,
            paddingTop = paddingTop,
            paddingBottom = paddingBottom,
            carouselItems = carouselItems,
            albums = albums,
            tags = tags,
            customData = customData,
            isDynamicYieldBanner = isDynamicYieldBanner,
            decisionId = decisionId
        )
    }

    override fun toJson(writer: JsonWriter, value_: LiverpoolFCNetworkBanner?) {
        // A null banner is rejected instead of written as JSON null. Callers needing null output
        // wrap the adapter with nullSafe(), as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to wri" + "te nullable values.")
        }

        // Names follow the order of options, each followed by its value. For a null field, Moshi's
        // writer either writes null or drops the name, depending on its serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        integerAdapter.toJson(writer, value_.id)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("body")
        stringAdapter.toJson(writer, value_.body)
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.name("width")
        integerAdapter.toJson(writer, value_.width)
        writer.name("height")
        integerAdapter.toJson(writer, value_.height)
        writer.name("sortIndex")
        integerAdapter.toJson(writer, value_.sortIndex)
        writer.name("publishedDate")
        stringAdapter.toJson(writer, value_.publishedDate)
        writer.name("contentType")
        stringAdapter.toJson(writer, value_.contentType)
        writer.name("actionType")
        stringAdapter.toJson(writer, value_.actionType)
        writer.name("actionParameter")
        stringAdapter.toJson(writer, value_.actionParameter)
        writer.name("isFeatured")
        booleanAdapter.toJson(writer, value_.isFeatured)
        writer.name("showOnFirstLaunchOnly")
        booleanAdapter.toJson(writer, value_.showOnFirstLaunchOnly)
        writer.name("categoryType")
        stringAdapter.toJson(writer, value_.categoryType)
        writer.name("paddingLeft")
        integerAdapter.toJson(writer, value_.paddingLeft)
        writer.name("paddingRight")
        integerAdapter.toJson(writer, value_.paddingRight)
        writer.name("paddingTop")
        integerAdapter.toJson(writer, value_.paddingTop)
        writer.name("paddingBottom")
        integerAdapter.toJson(writer, value_.paddingBottom)
        writer.name("carouselItems")
        carouselItemsAdapter.toJson(writer, value_.carouselItems)
        writer.name("albums")
        albumsAdapter.toJson(writer, value_.albums)
        writer.name("tags")
        albumsAdapter.toJson(writer, value_.tags)
        writer.name("customData")
        customDataAdapter.toJson(writer, value_.customData)
        writer.name("isDynamicYieldBanner")
        booleanAdapter.toJson(writer, value_.isDynamicYieldBanner)
        writer.name("decisionId")
        stringAdapter.toJson(writer, value_.decisionId)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 46 is the exact length: 21 characters of "GeneratedJsonAdapter(", 24 of the
        // class name and 1 for the closing parenthesis.
        val sb = StringBuilder(46)
        sb.append("GeneratedJsonAdapter(").append("LiverpoolFCNetworkBanner").append(')')
        return sb.toString()
    }
}
