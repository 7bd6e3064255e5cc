/*
 * Button style made of an integer corner radius, a label style and a LocalAppStyleButtonStates
 * value, all required.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocalAppStylePoqButton(
    val cornerRadius: Int,
    val label: LocalAppStyleLabel,
    val state: LocalAppStyleButtonStates
)
