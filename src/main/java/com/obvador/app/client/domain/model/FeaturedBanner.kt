package com.obvador.app.client.domain.model

import com.obvador.platform.component.banner.domain.model.CustomData

/**
 * A home banner served by the Quatato SDK; id is the interaction path it is fetched with.
 */
data class FeaturedBanner(val id: String) : CustomData
