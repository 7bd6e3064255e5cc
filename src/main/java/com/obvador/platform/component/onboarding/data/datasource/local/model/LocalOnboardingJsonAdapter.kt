/*
 * Converts LocalOnboarding to and from a JSON object with the single key "pages". The array under
 * that key is handed to a list adapter that Moshi builds in the constructor, and that adapter
 * reads or writes each element as a LocalOnboardingPage.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import kotlin.collections.emptySet

class LocalOnboardingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocalOnboarding>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("pages")
    private val pagesAdapter: JsonAdapter<List<LocalOnboardingPage>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LocalOnboardingPage::class.java), emptySet(), "pages")
    
    override fun fromJson(reader: JsonReader): LocalOnboarding {
        // Stays null when the key is absent, so {} gives LocalOnboarding(pages = null); a repeated
        // key keeps the last value read.
        var pages: List<LocalOnboardingPage>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other name.
            when (reader.selectName(options)) {
                0 -> pages = pagesAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocalOnboarding(
            pages = pages
        )
    }
    
    override fun toJson(writer: JsonWriter, value: LocalOnboarding?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pages")
        pagesAdapter.toJson(writer, value.pages)
        writer.endObject()
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(LocalOnboarding)" (21 + 15 + 1), so the
     * builder never has to grow.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("LocalOnboarding").append(')')
    }
}
