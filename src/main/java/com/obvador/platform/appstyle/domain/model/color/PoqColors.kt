/*
 * Holds the full color palette. Each role pairs a PoqColorVariants trio with an on-color for
 * content drawn over it. systemClear and systemRed are the exceptions and have variants only.
 */
package com.obvador.platform.appstyle.domain.model.color

data class PoqColors(
    val primary: PoqColorVariants,
    val onPrimary: PoqColor,
    val secondary: PoqColorVariants,
    val onSecondary: PoqColor,
    val success: PoqColorVariants,
    val onSuccess: PoqColor,
    val info: PoqColorVariants,
    val onInfo: PoqColor,
    val warning: PoqColorVariants,
    val onWarning: PoqColor,
    val error: PoqColorVariants,
    val onError: PoqColor,
    val dark: PoqColorVariants,
    val onDark: PoqColor,
    val light: PoqColorVariants,
    val onLight: PoqColor,
    val systemClear: PoqColorVariants,
    val systemRed: PoqColorVariants
)
