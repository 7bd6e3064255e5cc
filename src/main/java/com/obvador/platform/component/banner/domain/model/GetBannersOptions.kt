package com.obvador.platform.component.banner.domain.model

/**
 * Additional options when calling get banners
 */
data class GetBannersOptions(
    val previewMode: PreviewMode? = null,
    val isRefresh: Boolean = false,
    private val customData: Any? = null
)
