/*
 * Wraps a nullable ETag string that Gson maps to the JSON key "value" and that Java can serialize.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ETag(
    @SerializedName("value") val value: String? = null
) : Serializable {
    companion object
}
