/*
 * Holds the onboarding page list read from local JSON; the list itself may be null.
 */
package com.obvador.platform.component.onboarding.data.datasource.local.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class LocalOnboarding(
    val pages: List<LocalOnboardingPage>?
)
