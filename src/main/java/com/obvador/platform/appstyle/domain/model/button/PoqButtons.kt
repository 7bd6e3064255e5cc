/*
 * Groups the four button styles, each of them a PoqButton.
 */
package com.obvador.platform.appstyle.domain.model.button

data class PoqButtons(
    val primary: PoqButton,
    val secondary: PoqButton,
    val tertiary: PoqButton,
    val icon: PoqButton
)
