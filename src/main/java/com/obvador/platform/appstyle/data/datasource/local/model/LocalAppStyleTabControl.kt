package com.obvador.platform.appstyle.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * AppStyle theme data model for tab control element.
 *
 * @property label label AppStyle theme data
 * @property selectedLabel selected label AppStyle theme data
 */
@JsonClass(generateAdapter = true)
@Keep
data class LocalAppStyleTabControl(
    val label: LocalAppStyleLabel,
    val selectedLabel: LocalAppStyleLabel
)
