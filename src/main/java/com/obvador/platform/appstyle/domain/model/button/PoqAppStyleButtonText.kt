/*
 * Styles a button label with a size, a font and separate colors for the enabled and disabled
 * states.
 */
package com.obvador.platform.appstyle.domain.model.button

import com.obvador.platform.appstyle.domain.model.color.PoqColor

data class PoqAppStyleButtonText(
    val size: Int,
    val fontRes: Int,
    val color: PoqColor,
    val disabledColor: PoqColor
)
