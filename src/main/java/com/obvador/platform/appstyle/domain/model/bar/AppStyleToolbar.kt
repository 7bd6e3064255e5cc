/*
 * Pairs a toolbar's background color with the color for its content.
 */
package com.obvador.platform.appstyle.domain.model.bar

import com.obvador.platform.appstyle.domain.model.color.PoqColor

data class AppStyleToolbar(
    val backgroundColor: PoqColor,
    val contentColor: PoqColor
)
