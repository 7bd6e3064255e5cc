/*
 * One onboarding page as read from local JSON; every field is nullable, so any key may be missing
 * or null.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalOnboardingPage(
    val template: String?,
    val behavior: String?,
    val image: String?,
    val backgroundColor: String?,
    val title: String?,
    val description: String?,
    val skipButton: Boolean?,
    val theme: String?
)
