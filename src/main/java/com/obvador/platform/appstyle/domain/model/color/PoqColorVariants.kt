/*
 * Keeps a base color together with its darker and lighter shades.
 */
package com.obvador.platform.appstyle.domain.model.color

data class PoqColorVariants(
    val base: PoqColor,
    val darker: PoqColor,
    val lighter: PoqColor
)
