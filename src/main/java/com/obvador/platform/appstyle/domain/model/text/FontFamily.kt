package com.obvador.platform.appstyle.domain.model.text

import androidx.annotation.FontRes

/**
 * The font resources of one font family, a font for each weight.
 */
data class FontFamily(
    @FontRes val regularFont: Int,
    @FontRes val mediumFont: Int,
    @FontRes val boldFont: Int
)
