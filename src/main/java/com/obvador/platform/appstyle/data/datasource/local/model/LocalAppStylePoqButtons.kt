/*
 * Holds four button styles. @Keep stops the shrinker from removing or renaming the class.
 */
package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalAppStylePoqButtons(
    val icon: LocalAppStylePoqButton,
    val primary: LocalAppStylePoqButton,
    val secondary: LocalAppStylePoqButton,
    val tertiary: LocalAppStylePoqButton,
)
