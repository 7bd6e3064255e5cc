/*
 * Pairs the label color for unselected tabs with the label color for the selected tab.
 */
package com.obvador.platform.appstyle.domain.model.bar

import com.obvador.platform.appstyle.domain.model.color.PoqColor

data class AppStyleTabBar(
    val labelColor: PoqColor,
    val selectedLabelColor: PoqColor
)
