/*
 * Pairs the disabled and normal button states; both must be present in the JSON.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStyleButtonStates(
    val disabled: LocalAppStyleButtonState,
    val normal: LocalAppStyleButtonState,
)
