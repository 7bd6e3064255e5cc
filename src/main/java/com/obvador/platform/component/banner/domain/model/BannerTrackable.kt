package com.obvador.platform.component.banner.domain.model

/**
 * Custom data a client attaches to a video banner, for its tracking.
 */
interface BannerTrackable
