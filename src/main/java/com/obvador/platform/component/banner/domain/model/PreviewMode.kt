package com.obvador.platform.component.banner.domain.model

/**
 * Class representing the request for preview mode
 * @property date the date to apply to the preview mode
 */
data class PreviewMode(
    val date: String
)
