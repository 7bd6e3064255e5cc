package com.obvador.platform.appstyle.domain.model.color

/**
 * Checks the colour values of the app style.
 */
object ColorHelper {

    private val hexColor = Regex("#([0-9a-fA-F]{6}|[0-9a-fA-F]{8})")

    /**
     * Gives [value] as a [PoqColor] if it is a hex colour, "#RRGGBB" or "#AARRGGBB".
     *
     * @throws IllegalArgumentException if it is not.
     */
    fun checkValue(value: String): PoqColor {
        require(hexColor.matches(value)) { "Not a colour: $value" }
        return PoqColor(value)
    }
}
