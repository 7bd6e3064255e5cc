package com.obvador.platform.appstyle.domain.model.text

/**
 * The weight of a text style, in the body or the header font family.
 */
enum class PoqFontWeight {
    BODY_REGULAR,
    BODY_SEMI_BOLD,
    BODY_BOLD,
    HEADER_REGULAR,
    HEADER_SEMI_BOLD,
    HEADER_BOLD
}
