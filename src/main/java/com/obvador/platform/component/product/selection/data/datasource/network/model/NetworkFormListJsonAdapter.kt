/*
 * Reads and writes NetworkFormList as a JSON object. The variations array goes to the adapter
 * Moshi resolves for lists of NetworkForm.
 */
package com.obvador.platform.component.product.selection.data.datasource.network.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NetworkFormListJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NetworkFormList>() {
  /**
   * The when branches in fromJson match on positions in this list, so the order of names and the
   * branch numbers must agree.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "variations", "preselected")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableListOfNetworkFormAdapter: JsonAdapter<List<NetworkForm>?> =
    moshi.adapter(Types.newParameterizedType(List::class.java, NetworkForm::class.java),
        emptySet(), "variations")

  /**
   * javaObjectType requests the boxed Boolean adapter, so a JSON null for preselected is accepted
   * rather than treated as a missing primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "preselected")

  public override fun fromJson(reader: JsonReader): NetworkFormList {
    var name: String? = null
    var variations: List<NetworkForm>? = null
    var preselected: Boolean? = null
    reader.beginObject()
    // Keys may come in any order, and a repeated key overwrites the value read earlier.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> variations = nullableListOfNetworkFormAdapter.fromJson(reader)
        2 -> preselected = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // An unknown key and its value are skipped without failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // When preselected is absent it stays null, which callers can tell apart from an explicit
    // false.
    return NetworkFormList(
        name = name,
        variations = variations,
        preselected = preselected,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: NetworkFormList?) {
    // A null value is rejected here. A nullable variant must wrap this adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("variations")
    nullableListOfNetworkFormAdapter.toJson(writer, value_.variations)
    writer.name("preselected")
    nullableBooleanAdapter.toJson(writer, value_.preselected)
    writer.endObject()
  }

  /**
   * The output text never changes, and the number passed to buildString only sets the builder's
   * starting capacity.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkFormList").append(')')
  }
}
