package com.obvador.platform.appstyle.domain.model.color

/**
 * Color value wrapped as an inline class, so it is passed around as a plain [String] at runtime.
 */
@JvmInline
value class PoqColor(val value: String)
