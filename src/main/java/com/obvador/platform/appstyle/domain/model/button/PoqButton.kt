/*
 * Describes one button style; its disabledColor may be null, unlike the label's disabledColor.
 */
package com.obvador.platform.appstyle.domain.model.button

import com.obvador.platform.appstyle.domain.model.color.PoqColor

data class PoqButton(
    val color: PoqColor,
    val disabledColor: PoqColor?,
    val cornerRadius: Int,
    val text: PoqAppStyleButtonText
)
