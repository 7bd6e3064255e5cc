/*
 * Reads and writes a LocalOnboardingPage as a flat JSON object with eight keys: seven strings and
 * one boolean. Two adapters, fetched from Moshi once in the constructor, serve every field.
 * fromJson fills local variables in whatever order the keys arrive and builds the page at the end.
 * toJson always writes all eight keys in one fixed order.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.collections.emptySet

class LocalOnboardingPageJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalOnboardingPage>() {
    /**
     * The key order must match the when branches in fromJson, from 0 for template to 7 for theme;
     * reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("template", "behavior", "image", "backgroundColor", "title", "description", "skipButton", "theme")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "template")
    /**
     * javaObjectType selects the boxed Boolean rather than the primitive, which matches the
     * nullable skipButton field.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "skipButton")
    
    override fun fromJson(reader: JsonReader): LocalOnboardingPage {
        // Each field starts null, so a key missing from the input leaves that field null instead
        // of failing.
        var template: String? = null
        var behavior: String? = null
        var image: String? = null
        var backgroundColor: String? = null
        var title: String? = null
        var description: String? = null
        var skipButton: Boolean? = null
        var theme: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> template = stringAdapter.fromJson(reader)
                1 -> behavior = stringAdapter.fromJson(reader)
                2 -> image = stringAdapter.fromJson(reader)
                3 -> backgroundColor = stringAdapter.fromJson(reader)
                4 -> title = stringAdapter.fromJson(reader)
                5 -> description = stringAdapter.fromJson(reader)
                // skipButton is the only key read as a JSON boolean; the other seven keys go
                // through the string adapter.
                6 -> skipButton = booleanAdapter.fromJson(reader)
                7 -> theme = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes a nested object or array, so the loop resumes at the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalOnboardingPage(
            template = template,
            behavior = behavior,
            image = image,
            backgroundColor = backgroundColor,
            title = title,
            description = description,
            skipButton = skipButton,
            theme = theme
        )
    }
    
    override fun toJson(writer: JsonWriter, value: LocalOnboardingPage?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("template")
        stringAdapter.toJson(writer, value.template)
        writer.name("behavior")
        stringAdapter.toJson(writer, value.behavior)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("skipButton")
        booleanAdapter.toJson(writer, value.skipButton)
        writer.name("theme")
        stringAdapter.toJson(writer, value.theme)
        writer.endObject()
    }

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(LocalOnboardingPage)" (21 + 19 + 1).
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LocalOnboardingPage").append(')')
    }
}
