/*
 * Two required strings, read and written through Moshi; Keep stops code shrinking from removing or
 * renaming them.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStyleTabControlNormal(
        val pageColor: String,
        val selectedPageColor: String
)
