/*
 * Holds ten named color roles, each a LocalAppStyleColor, as one immutable value that Moshi reads
 * and writes through LocalAppStyleColorsJsonAdapter.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
public data class LocalAppStyleColors(

    val dark: LocalAppStyleColor,
    val error: LocalAppStyleColor,
    val info: LocalAppStyleColor,
    val light: LocalAppStyleColor,
    val primary: LocalAppStyleColor,
    val secondary: LocalAppStyleColor,
    val success: LocalAppStyleColor,
    val systemClear: LocalAppStyleColor,
    val systemRed: LocalAppStyleColor,
    val warning: LocalAppStyleColor

)
