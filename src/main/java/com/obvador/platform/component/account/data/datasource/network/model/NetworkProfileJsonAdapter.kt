/*
 * Converts NetworkProfile to and from a JSON object with six keys, each of them optional. An
 * absent key or a JSON null leaves that field null instead of failing. For example, reading an
 * empty object gives a profile with all six fields null, and reading {"email":"a","x":1} sets only
 * email and skips x.
 */
package com.obvador.platform.component.account.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress(
        "DEPRECATION",
        "UNCHECKED_CAST",
        "RedundantVisibilityModifier",
)
public class NetworkProfileJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NetworkProfile>() {
    private val options: JsonReader.Options = JsonReader.Options.of("firstName", "lastName",
            "email", "phone", "isNewsletterEnabled", "customData")

    /**
     * This one adapter serves firstName, lastName, email and phone.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "firstName")

    /**
     * javaObjectType requests java.lang.Boolean instead of the primitive type, so this adapter can
     * return and accept null for isNewsletterEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isNewsletterEnabled")

    private val mapAdapter: JsonAdapter<Map<String, Any>?> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "customData")

    /**
     * A capacity of 36 is the 21-character prefix, plus the 14-character class name, plus the
     * closing parenthesis.
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("NetworkProfile").append(')') }

    public override fun fromJson(reader: JsonReader): NetworkProfile {
        var firstName: String? = null
        var lastName: String? = null
        var email: String? = null
        var phone: String? = null
        var isNewsletterEnabled: Boolean? = null
        var customData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check follows these reads, so a JSON null stores null. A repeated key
                // overwrites the value read earlier.
                0 -> firstName = stringAdapter.fromJson(reader)
                1 -> lastName = stringAdapter.fromJson(reader)
                2 -> email = stringAdapter.fromJson(reader)
                3 -> phone = stringAdapter.fromJson(reader)
                4 -> isNewsletterEnabled = booleanAdapter.fromJson(reader)
                5 -> customData = mapAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no missingProperty checks here: any field the loop never saw is passed on as
        // null.
        return NetworkProfile(
                firstName = firstName,
                lastName = lastName,
                email = email,
                phone = phone,
                isNewsletterEnabled = isNewsletterEnabled,
                customData = customData,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NetworkProfile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // All six keys are written in a fixed order even when their values are null. The writer's
        // serializeNulls setting decides whether those nulls appear in the output.
        writer.name("firstName")
        stringAdapter.toJson(writer, value_.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value_.lastName)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("phone")
        stringAdapter.toJson(writer, value_.phone)
        writer.name("isNewsletterEnabled")
        booleanAdapter.toJson(writer, value_.isNewsletterEnabled)
        writer.name("customData")
        mapAdapter.toJson(writer, value_.customData)
        writer.endObject()
    }
}
