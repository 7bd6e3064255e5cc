/*
 * Converts between JSON objects and NetworkProduct instances with Moshi. Reading matches each key
 * against one options table, hands the value to a child adapter shared by every property of that
 * type, and clears that property's bit in one of two masks. After the object closes, the masks
 * choose between the plain constructor and a defaults-aware constructor that is found by
 * reflection and cached in constructorRef. Writing emits all 42 keys in the same order through the
 * same child adapters. Every child adapter is resolved from the given Moshi when the adapter is
 * built, so that Moshi must be able to supply adapters for the size, picture, color and reward
 * types.
 */
package com.obvador.app.platform.data.network.api.product.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The child adapters are fetched once here and reused for every read and write, so building one of
 * these per call would repeat those Moshi lookups.
 */
@Suppress("DEPRECATION")
class NetworkProductJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NetworkProduct>() {
    /**
     * The position of each name is the index that selectName returns, and fromJson's when branches
     * and mask bits depend on it: index 0 is "id" with bit 0 of mask0, and index 32 is
     * "colorGroupID" with bit 0 of mask1. A new key must be appended here and given a matching
     * branch and bit, because reordering the list would send values to the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "title", "shortDescription", "brand", "body", "delivery", "returns",
            "sizeGuide", "rating", "price", "specialPrice", "priceRange",
            "specialPriceRange", "isClearance", "url", "videoUrl", "thumbnailUrl",
            "thumbnailWidth", "thumbnailHeight", "isFavourite", "numberofLikes",
            "numberOfReviews", "isAvailableOnline", "productSizes", "productPictures",
            "productColors", "relatedProductIDs", "relatedExternalProductIDs",
            "reward", "externalID", "productURL", "color", "colorGroupID",
            "internationalDelivery", "homeDelivery", "buyAndCollect", "promotion",
            "hasMoreColors", "promotionIsExpanded", "isBadge", "description",
            "isInStock")

    /**
     * One Int? adapter serves id, thumbnailWidth, thumbnailHeight, numberofLikes and
     * numberOfReviews; the "id" label does not limit it to that property.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    /**
     * Shared by every String? property, from title through description.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Reads and writes rating, price and specialPrice, all as Float? values.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "rating")

    /**
     * Shared by every Boolean? property, including the flags stored in mask1.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isClearance")

    /**
     * The parameterized List type lets Moshi build an element adapter for NetworkProductSize, so
     * the whole array is decoded in one call.
     */
    private val nullableListOfNetworkProductSizeAdapter:
            JsonAdapter<List<NetworkProductSize>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkProductSize::class.java), emptySet(),
            "productSizes")

    private val nullableListOfNetworkProductPictureAdapter:
            JsonAdapter<List<NetworkProductPicture>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkProductPicture::class.java,
            ), emptySet(), "productPictures")

    private val nullableListOfNetworkProductColorAdapter:
            JsonAdapter<List<NetworkProductColor>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NetworkProductColor::class.java),
            emptySet(), "productColors")

    /**
     * Built from the boxed Integer type because a List<Int> holds boxed elements.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
            emptySet(), "relatedProductIDs")

    /**
     * Decodes relatedExternalProductIDs as a list of strings.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "relatedExternalProductIDs")

    /**
     * Delegates the nested "reward" object to whatever adapter Moshi has for NetworkRewardDetails.
     */
    private val nullableNetworkRewardDetailsAdapter: JsonAdapter<NetworkRewardDetails?>
            = moshi.adapter(NetworkRewardDetails::class.java, emptySet(), "reward")

    /**
     * Starts null and is filled the first time a product lacks some key. Volatile makes a stored
     * constructor visible to other threads; two threads racing may both do the reflective lookup,
     * and each stores a constructor for the same signature.
     */
    @Volatile
    private var constructorRef: Constructor<NetworkProduct>? = null

    /**
     * 36 is only the initial capacity of the builder; the text is
     * "GeneratedJsonAdapter(NetworkProduct)".
     */
    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NetworkProduct").append(')') }

    /**
     * Reads exactly one JSON object. Every property starts as null and is overwritten only when
     * its key appears. If a key appears twice, the later value wins and the bit stays cleared. A
     * top-level JSON null fails at beginObject, not here.
     */
    override fun fromJson(reader: JsonReader): NetworkProduct {
        // All 32 bits start set, meaning "not read". Each of the first 32 keys clears one bit, so
        // reading every one of them brings mask0 to 0.
        var mask0 = -1
        // Tracks the last 10 keys (indices 32 to 41) in bits 0 to 9. The upper 22 bits are never
        // cleared.
        var mask1 = -1
        reader.beginObject()
        var id: Int? = null
        var title: String? = null
        var shortDescription: String? = null
        var brand: String? = null
        var body: String? = null
        var delivery: String? = null
        var returns: String? = null
        var sizeGuide: String? = null
        var rating: Float? = null
        var price: Float? = null
        var specialPrice: Float? = null
        var priceRange: String? = null
        var specialPriceRange: String? = null
        var isClearance: Boolean? = null
        var url: String? = null
        var videoUrl: String? = null
        var thumbnailUrl: String? = null
        var thumbnailWidth: Int? = null
        var thumbnailHeight: Int? = null
        var isFavourite: Boolean? = null
        var numberofLikes: Int? = null
        var numberOfReviews: Int? = null
        var isAvailableOnline: Boolean? = null
        var productSizes: List<NetworkProductSize>? = null
        var productPictures: List<NetworkProductPicture>? = null
        var productColors: List<NetworkProductColor>? = null
        var relatedProductIDs: List<Int>? = null
        var relatedExternalProductIDs: List<String>? = null
        var reward: NetworkRewardDetails? = null
        var externalID: String? = null
        var productURL: String? = null
        var color: String? = null
        var colorGroupID: String? = null
        var internationalDelivery: Boolean? = null
        var homeDelivery: Boolean? = null
        var buyAndCollect: Boolean? = null
        var promotion: String? = null
        var hasMoreColors: Boolean? = null
        var promotionIsExpanded: Boolean? = null
        var isBadge: Boolean? = null
        var description: String? = null
        var isInStock: Boolean? = null
        // Loops until the object's closing brace. The order of keys in the JSON does not matter,
        // because each key is dispatched by its index.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    // A key present with an explicit JSON null still clears its bit. The property
                    // then becomes null instead of taking the default from NetworkProduct's
                    // declaration.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    shortDescription = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    brand = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    body = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    delivery = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    returns = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    sizeGuide = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    rating = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    price = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    specialPrice = nullableFloatAdapter.fromJson(reader)
                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    priceRange = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x800.inv()
                }

                12 -> {
                    specialPriceRange = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }

                13 -> {
                    isClearance = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    videoUrl = nullableStringAdapter.fromJson(reader)
                    // Same as the other branches, written as a negative literal: 0x8000.inv()
                    // equals -0x8000 - 1 = -0x8001, which clears bit 15.
                    mask0 = mask0 and (-0x8001)
                }

                16 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x10001)
                }

                17 -> {
                    thumbnailWidth = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x20001)
                }
                18 -> {
                    thumbnailHeight = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x40001)
                }
                19 -> {
                    isFavourite = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x80001)
                }

                20 -> {
                    numberofLikes = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x100001)
                }

                21 -> {
                    numberOfReviews = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x200001)
                }
                22 -> {
                    isAvailableOnline = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x400001)
                }
                23 -> {
                    productSizes = nullableListOfNetworkProductSizeAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x800001)
                }
                24 -> {
                    productPictures = nullableListOfNetworkProductPictureAdapter
                            .fromJson(reader)
                    mask0 = mask0 and (-0x1000001)
                }
                25 -> {
                    productColors =
                            nullableListOfNetworkProductColorAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x2000001)
                }
                26 -> {
                    relatedProductIDs = nullableListOfIntAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x4000001)
                }
                27 -> {
                    relatedExternalProductIDs =
                            nullableListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x8000001)
                }
                28 -> {
                    reward = nullableNetworkRewardDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x10000001)
                }
                29 -> {
                    externalID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x20000001)
                }
                30 -> {
                    productURL = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (-0x40000001)
                }
                31 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    // Bit 31 is the sign bit, so clearing it is an AND with 0x7fffffff instead of
                    // with a negative literal.
                    mask0 = mask0 and 0x7fffffff
                }
                32 -> {
                    colorGroupID = nullableStringAdapter.fromJson(reader)
                    // mask0 is full, so counting starts over in mask1: colorGroupID clears bit 0
                    // there.
                    mask1 = mask1 and 1.inv()
                }
                33 -> {
                    internationalDelivery = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 2.inv()
                }
                34 -> {
                    homeDelivery = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 4.inv()
                }
                35 -> {
                    buyAndCollect = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 8.inv()
                }
                36 -> {
                    promotion = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x10.inv()
                }
                37 -> {
                    hasMoreColors = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x20.inv()
                }
                38 -> {
                    promotionIsExpanded = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x40.inv()
                }
                39 -> {
                    isBadge = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x80.inv()
                }
                40 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask1 = mask1 and 0x100.inv()
                }
                41 -> {
                    isInStock = nullableBooleanAdapter.fromJson(reader)
                    mask1 = mask1 and 0x200.inv()
                }
                -1 -> {
                    // selectName returns -1 for a key outside the table. Both the name and its
                    // value (including a whole nested object or array) are skipped, so unknown
                    // keys are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must come after the loop to consume the closing brace and leave the reader positioned
        // for the caller's next token.
        reader.endObject()
        // A cleared bit marks a property read from JSON; when all were read the
        // primary constructor is used, otherwise the defaults constructor fills the rest.
        if (mask0 == 0 && mask1 == 0xfffffc00.toInt()) {
            // Taken only when all 42 keys were seen: mask0 is 0, and mask1 has its low 10 bits
            // clear, giving 0xfffffc00. In that case no default is needed, so the constructor is
            // called directly without reflection.
            return NetworkProduct(
                    id,
                    title,
                    shortDescription,
                    brand,
                    body,
                    delivery,
                    returns,
                    sizeGuide,
                    rating,
                    price,
                    specialPrice,
                    priceRange,
                    specialPriceRange,
                    isClearance,
                    url,
                    videoUrl,
                    thumbnailUrl,
                    thumbnailWidth,
                    thumbnailHeight,
                    isFavourite,
                    numberofLikes,
                    numberOfReviews,
                    isAvailableOnline,
                    productSizes,
                    productPictures,
                    productColors,
                    relatedProductIDs,
                    relatedExternalProductIDs,
                    reward,
                    externalID,
                    productURL,
                    color,
                    colorGroupID,
                    internationalDelivery,
                    homeDelivery,
                    buyAndCollect,
                    promotion,
                    hasMoreColors,
                    promotionIsExpanded,
                    isBadge,
                    description,
                    isInStock
            )
        } else {
            // The parameter list has to match NetworkProduct's defaults constructor exactly, or
            // getDeclaredConstructor throws NoSuchMethodException. It lists 42 boxed or List types
            // in declaration order, then one primitive Int mask per 32 parameters (two here), then
            // the marker type. Once found, the constructor is stored in constructorRef so later
            // reads skip this lookup.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<NetworkProduct> = this.constructorRef ?:
            NetworkProduct::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, String::class.java,
                    String::class.java, Float::class.javaObjectType, Float::class.javaObjectType,
                    Float::class.javaObjectType, String::class.java, String::class.java,
                    Boolean::class.javaObjectType, String::class.java, String::class.java,
                    String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, Int::class.javaObjectType, Int::class.javaObjectType,
                    Boolean::class.javaObjectType, List::class.java, List::class.java,
                    List::class.java, List::class.java, List::class.java,
                    NetworkRewardDetails::class.java, String::class.java, String::class.java,
                    String::class.java, String::class.java, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType, String::class.java,
                    Boolean::class.javaObjectType, Boolean::class.javaObjectType,
                    Boolean::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                    Int::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A set bit in mask0 or mask1 tells the constructor to use the declared default for
            // that parameter and ignore the null passed in its place. For example, JSON with only
            // "id" and "title" leaves mask0 = -1 with bits 0 and 1 cleared, which is -4, and mask1
            // = -1, so every other property takes its default. The final null fills the marker
            // parameter.
            return localConstructor.newInstance(
                    id,
                    title,
                    shortDescription,
                    brand,
                    body,
                    delivery,
                    returns,
                    sizeGuide,
                    rating,
                    price,
                    specialPrice,
                    priceRange,
                    specialPriceRange,
                    isClearance,
                    url,
                    videoUrl,
                    thumbnailUrl,
                    thumbnailWidth,
                    thumbnailHeight,
                    isFavourite,
                    numberofLikes,
                    numberOfReviews,
                    isAvailableOnline,
                    productSizes,
                    productPictures,
                    productColors,
                    relatedProductIDs,
                    relatedExternalProductIDs,
                    reward,
                    externalID,
                    productURL,
                    color,
                    colorGroupID,
                    internationalDelivery,
                    homeDelivery,
                    buyAndCollect,
                    promotion,
                    hasMoreColors,
                    promotionIsExpanded,
                    isBadge,
                    description,
                    isInStock,
                    mask0,
                    mask1,
                    null
            )
        }
    }

    /**
     * The value_ parameter is nullable only to fit the JsonAdapter signature. Null is refused
     * here; a null-tolerant wrapper is expected to handle nulls before this call.
     */
    override fun toJson(writer: JsonWriter, value_: NetworkProduct?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write".plus(" ") +
                    "nullable values.")
        }
        // Writes every property in the same order as the options table, whether or not it holds a
        // value, so the output has no key-dependent structure of its own.
        writer.beginObject()
        writer.name("id")
        // A null property reaches the adapter, which writes a JSON null. The writer's
        // serializeNulls setting decides whether the "id" name and the null actually appear in the
        // output.
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("brand")
        nullableStringAdapter.toJson(writer, value_.brand)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value_.body)
        writer.name("delivery")
        nullableStringAdapter.toJson(writer, value_.delivery)
        writer.name("returns")
        nullableStringAdapter.toJson(writer, value_.returns)
        writer.name("sizeGuide")
        nullableStringAdapter.toJson(writer, value_.sizeGuide)
        writer.name("rating")
        nullableFloatAdapter.toJson(writer, value_.rating)
        writer.name("price")
        nullableFloatAdapter.toJson(writer, value_.price)
        writer.name("specialPrice")
        nullableFloatAdapter.toJson(writer, value_.specialPrice)
        writer.name("priceRange")
        nullableStringAdapter.toJson(writer, value_.priceRange)
        writer.name("specialPriceRange")
        nullableStringAdapter.toJson(writer, value_.specialPriceRange)
        writer.name("isClearance")
        nullableBooleanAdapter.toJson(writer, value_.isClearance)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("videoUrl")
        nullableStringAdapter.toJson(writer, value_.videoUrl)
        writer.name("thumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("thumbnailWidth")
        nullableIntAdapter.toJson(writer, value_.thumbnailWidth)
        writer.name("thumbnailHeight")
        nullableIntAdapter.toJson(writer, value_.thumbnailHeight)
        writer.name("isFavourite")
        nullableBooleanAdapter.toJson(writer, value_.isFavourite)
        writer.name("numberofLikes")
        nullableIntAdapter.toJson(writer, value_.numberofLikes)
        writer.name("numberOfReviews")
        nullableIntAdapter.toJson(writer, value_.numberOfReviews)
        writer.name("isAvailableOnline")
        nullableBooleanAdapter.toJson(writer, value_.isAvailableOnline)
        writer.name("productSizes")
        // Each list is written as a JSON array through the element adapter Moshi supplied. A null
        // list goes through the same null handling as a scalar.
        nullableListOfNetworkProductSizeAdapter.toJson(writer, value_.productSizes)
        writer.name("productPictures")
        nullableListOfNetworkProductPictureAdapter.toJson(writer, value_.productPictures)
        writer.name("productColors")
        nullableListOfNetworkProductColorAdapter.toJson(writer, value_.productColors)
        writer.name("relatedProductIDs")
        nullableListOfIntAdapter.toJson(writer, value_.relatedProductIDs)
        writer.name("relatedExternalProductIDs")
        nullableListOfStringAdapter.toJson(writer, value_.relatedExternalProductIDs)
        writer.name("reward")
        // The nested reward object is serialized by its own adapter, so its field names and format
        // come from NetworkRewardDetails, not from this class.
        nullableNetworkRewardDetailsAdapter.toJson(writer, value_.reward)
        writer.name("externalID")
        nullableStringAdapter.toJson(writer, value_.externalID)
        writer.name("productURL")
        nullableStringAdapter.toJson(writer, value_.productURL)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.name("colorGroupID")
        nullableStringAdapter.toJson(writer, value_.colorGroupID)
        writer.name("internationalDelivery")
        nullableBooleanAdapter.toJson(writer, value_.internationalDelivery)
        writer.name("homeDelivery")
        nullableBooleanAdapter.toJson(writer, value_.homeDelivery)
        writer.name("buyAndCollect")
        nullableBooleanAdapter.toJson(writer, value_.buyAndCollect)
        writer.name("promotion")
        nullableStringAdapter.toJson(writer, value_.promotion)
        writer.name("hasMoreColors")
        nullableBooleanAdapter.toJson(writer, value_.hasMoreColors)
        writer.name("promotionIsExpanded")
        nullableBooleanAdapter.toJson(writer, value_.promotionIsExpanded)
        writer.name("isBadge")
        nullableBooleanAdapter.toJson(writer, value_.isBadge)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("isInStock")
        // isInStock is the last key, matching the last slot in the options table. A new property
        // must be added both here and in fromJson to keep reads and writes in sync.
        nullableBooleanAdapter.toJson(writer, value_.isInStock)
        writer.endObject()
    }
}
