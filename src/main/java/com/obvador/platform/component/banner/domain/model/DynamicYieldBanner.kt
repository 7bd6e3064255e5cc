package com.obvador.platform.component.banner.domain.model

/**
 * Custom data of a banner that Dynamic Yield may have chosen: its clicks are reported with the
 * decision id.
 */
interface DynamicYieldBanner {
    val isDynamicYieldBanner: Boolean
    val decisionId: String?
}
