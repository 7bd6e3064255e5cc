/*
 * Reads and writes LocalAppStyleButtonStates as a JSON object. Each nested state goes to one
 * LocalAppStyleButtonState adapter that is fetched from Moshi and used for both keys. fromJson
 * accepts disabled and normal in any order and skips unknown names. It builds the object only
 * after endObject, and fails if either state is null or missing.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

public class LocalAppStyleButtonStatesJsonAdapter(
  moshi: Moshi
  ) : JsonAdapter<LocalAppStyleButtonStates>() {
  public override fun toString(): String {
    return "GeneratedJsonAdapter(LocalAppStyleButtonStates)"
  }

  private val options: JsonReader.Options = JsonReader.Options.of("disabled", "normal")

  /**
   * One adapter serves both disabled and normal because both have the same type.
   */
  private val stateAdapter: JsonAdapter<LocalAppStyleButtonState> = moshi.adapter(
      LocalAppStyleButtonState::class.java, emptySet(), "disabled")

  public override fun fromJson(reader: JsonReader): LocalAppStyleButtonStates {
    var disabled: LocalAppStyleButtonState? = null
    var normal: LocalAppStyleButtonState? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          disabled = stateAdapter.fromJson(reader)
          // An explicit null for either state throws unexpectedNull, which names the key that held
          // it.
          if (disabled == null) {
            throw Util.unexpectedNull("disabled", "disabled", reader)
          }
        }
        1 -> {
          normal = stateAdapter.fromJson(reader)
          if (normal == null) {
            throw Util.unexpectedNull("normal", "normal", reader)
          }
        }
        -1 -> {
          // Skipping stops an extra key, such as one named pressed, from breaking parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If both keys are missing, disabled is checked first, so the error names disabled.
    return LocalAppStyleButtonStates(
            disabled = disabled ?: throw Util.missingProperty("disabled", "disabled", reader),
            normal = normal ?: throw Util.missingProperty("normal", "normal", reader)
        )
  }

  @Throws(IOException::class)
  @Suppress("unused", "UNCHECKED_CAST")
  public override fun toJson(writer: JsonWriter, value_: LocalAppStyleButtonStates?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disabled")
    stateAdapter.toJson(writer, value_.disabled)
    writer.name("normal")
    stateAdapter.toJson(writer, value_.normal)
    writer.endObject()
  }
}
