/*
 * Turns a JSON object into a NetworkBanner and writes one back, using Moshi's streaming reader and
 * writer. Six delegate adapters are looked up once from the Moshi instance in the constructor and
 * shared by every field of the same type. Reading walks the object key by key, matches each key
 * against a fixed name table, and fills local variables that start as null. Writing emits all 23
 * keys in a fixed order. The adapter keeps no state between calls.
 */
package com.obvador.platform.component.banner.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Represents a mapper of [NetworkBanner].
 */
internal class NetworkBannerJsonAdapter(moshi: Moshi) : JsonAdapter<NetworkBanner>() {
    /**
     * The position of each name here is the number that selectName returns and that the when
     * branches in fromJson match on. Adding, removing or reordering a name means renumbering those
     * branches to match, or values land in the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("id", "title", "description", "body", "url", "width", "height", "sortIndex", "publishedDate", "contentType", "actionType", "actionParameter", "isFeatured", "showOnFirstLaunchOnly", "categoryType", "paddingLeft", "paddingRight", "paddingTop", "paddingBottom", "carouselItems", "albums", "tags", "customData")

    /**
     * javaObjectType asks for the boxed Integer type, so the result can be null. One instance
     * serves id, width, height, sortIndex and all four paddings, even though it is looked up under
     * "id".
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    /**
     * Shared by every String field, not only title.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isFeatured")

    /**
     * Builds List<NetworkCarouselItem> as a reflective parameterized type, because Kotlin's
     * List::class has no element type at runtime.
     */
    private val carouselItemsAdapter: JsonAdapter<List<NetworkCarouselItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, NetworkCarouselItem::class.java), emptySet(), "carouselItems")

    private val stringListAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "albums")

    /**
     * Values are typed Any, so nested objects, arrays and numbers come back in whatever general
     * shape Moshi picks for untyped JSON.
     */
    private val customDataAdapter: JsonAdapter<Map<String, Any>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java), emptySet(), "customData")

    /**
     * Every field is optional. A key that never appears leaves its local at null. If a key appears
     * twice, the later value wins because the local is simply reassigned.
     */
    override fun fromJson(reader: JsonReader): NetworkBanner {
        reader.beginObject()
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
        // The loop runs until the current object has no more names. The value under each name must
        // be consumed before the next pass, either by a delegate adapter or by skipValue.
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table. For example, "sortIndex" gives 7 and fills sortIndex.
            when (reader.selectName(this.options)) {
                0 -> id = this.integerAdapter.fromJson(reader)

                1 -> title = this.stringAdapter.fromJson(reader)

                2 -> description = this.stringAdapter.fromJson(reader)

                3 -> body = this.stringAdapter.fromJson(reader)

                4 -> url = this.stringAdapter.fromJson(reader)

                5 -> width = this.integerAdapter.fromJson(reader)

                6 -> height = this.integerAdapter.fromJson(reader)

                7 -> sortIndex = this.integerAdapter.fromJson(reader)

                8 -> publishedDate = this.stringAdapter.fromJson(reader)

                9 -> contentType = this.stringAdapter.fromJson(reader)

                10 -> actionType = this.stringAdapter.fromJson(reader)

                11 -> actionParameter = this.stringAdapter.fromJson(reader)

                12 -> isFeatured = this.booleanAdapter.fromJson(reader)

                13 -> showOnFirstLaunchOnly = this.booleanAdapter.fromJson(reader)

                14 -> categoryType = this.stringAdapter.fromJson(reader)

                15 -> paddingLeft = this.integerAdapter.fromJson(reader)

                16 -> paddingRight = this.integerAdapter.fromJson(reader)

                17 -> paddingTop = this.integerAdapter.fromJson(reader)

                18 -> paddingBottom = this.integerAdapter.fromJson(reader)

                // Each element is decoded by whatever adapter Moshi holds for NetworkCarouselItem.
                19 -> carouselItems = this.carouselItemsAdapter.fromJson(reader)

                20 -> albums = this.stringListAdapter.fromJson(reader)

                21 -> tags = this.stringListAdapter.fromJson(reader)

                22 -> customData = this.customDataAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader lined up on the next
                    // key, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // This closes the object so the caller's reader is positioned after it, for example inside
        // an enclosing array.
        reader.endObject()
        // Fields are passed by name, so their order here need not match the options table.
        return NetworkBanner(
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
            customData = customData
        )
    }

    /**
     * This adapter rejects a null banner outright. Null banners can only be written through a
     * wrapped adapter.
     */
    override fun toJson(writer: JsonWriter, value: NetworkBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in declaration order. Null fields still go through their
        // delegate adapter with the name already set.
        writer.beginObject()
        writer.name("id")
        this.integerAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("body")
        this.stringAdapter.toJson(writer, value.body)
        writer.name("url")
        this.stringAdapter.toJson(writer, value.url)
        writer.name("width")
        this.integerAdapter.toJson(writer, value.width)
        writer.name("height")
        this.integerAdapter.toJson(writer, value.height)
        writer.name("sortIndex")
        this.integerAdapter.toJson(writer, value.sortIndex)
        writer.name("publishedDate")
        this.stringAdapter.toJson(writer, value.publishedDate)
        writer.name("contentType")
        this.stringAdapter.toJson(writer, value.contentType)
        writer.name("actionType")
        this.stringAdapter.toJson(writer, value.actionType)
        writer.name("actionParameter")
        this.stringAdapter.toJson(writer, value.actionParameter)
        writer.name("isFeatured")
        this.booleanAdapter.toJson(writer, value.isFeatured)
        writer.name("showOnFirstLaunchOnly")
        this.booleanAdapter.toJson(writer, value.showOnFirstLaunchOnly)
        writer.name("categoryType")
        this.stringAdapter.toJson(writer, value.categoryType)
        writer.name("paddingLeft")
        this.integerAdapter.toJson(writer, value.paddingLeft)
        writer.name("paddingRight")
        this.integerAdapter.toJson(writer, value.paddingRight)
        writer.name("paddingTop")
        this.integerAdapter.toJson(writer, value.paddingTop)
        writer.name("paddingBottom")
        this.integerAdapter.toJson(writer, value.paddingBottom)
        writer.name("carouselItems")
        this.carouselItemsAdapter.toJson(writer, value.carouselItems)
        writer.name("albums")
        this.stringListAdapter.toJson(writer, value.albums)
        writer.name("tags")
        this.stringListAdapter.toJson(writer, value.tags)
        writer.name("customData")
        this.customDataAdapter.toJson(writer, value.customData)
        // This must pair with beginObject, or the writer is left inside an unclosed object.
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 35 is exactly the output length: "GeneratedJsonAdapter(" is 21
        // characters, "NetworkBanner" is 13 and ")" is 1.
        return buildString(35) {
            append("GeneratedJsonAdapter(").append("NetworkBanner").append(')')
        }
    }
}
