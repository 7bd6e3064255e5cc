package com.obvador.app.platform.data.network.api.onboarding.models

import com.obvador.app.platform.data.network.api.contentBlocks.models.NetworkContentBlock
import com.squareup.moshi.JsonClass

/**
 * An onboarding page as the onboarding API sends it.
 */
@JsonClass(generateAdapter = true)
data class NetworkOnboarding(
    val contentBlocks: List<NetworkContentBlock>? = null,
    val backgroundColor: String? = null
)
