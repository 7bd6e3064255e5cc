/*
 * Turns a two-letter country code into a flag emoji by mapping each letter to its Unicode regional
 * indicator symbol and joining the two. Letter mapping ignores case, and input of any other length
 * gives an empty string.
 */
package com.obvador.app.client.domain.interactor

class CountryFlagEmojiProvider : CountryFlagProvider {

    /**
     * Uppercases first, then picks the indicator at the letter's alphabet position from the base,
     * so 'g' becomes base + 6. Any other character, such as a digit, maps to an empty string.
     */
    private fun flagLetter(c: Char): String {
        val upperC = c.uppercaseChar()
        // Regional indicator symbol letter A
        val offset = 0x1F1E6
        return when (upperC) {
            'A' -> codePointToString(offset + 0)
            'B' -> codePointToString(offset + 1)
            'C' -> codePointToString(offset + 2)
            'D' -> codePointToString(offset + 3)
            'E' -> codePointToString(offset + 4)
            'F' -> codePointToString(offset + 5)
            'G' -> codePointToString(offset + 6)
            'H' -> codePointToString(offset + 7)
            'I' -> codePointToString(offset + 8)
            'J' -> codePointToString(offset + 9)
            'K' -> codePointToString(offset + 10)
            'L' -> codePointToString(offset + 11)
            'M' -> codePointToString(offset + 12)
            'N' -> codePointToString(offset + 13)
            'O' -> codePointToString(offset + 14)
            'P' -> codePointToString(offset + 15)
            'Q' -> codePointToString(offset + 16)
            'R' -> codePointToString(offset + 17)
            'S' -> codePointToString(offset + 18)
            'T' -> codePointToString(offset + 19)
            'U' -> codePointToString(offset + 20)
            'V' -> codePointToString(offset + 21)
            'W' -> codePointToString(offset + 22)
            'X' -> codePointToString(offset + 23)
            'Y' -> codePointToString(offset + 24)
            'Z' -> codePointToString(offset + 25)
            else -> ""
        }
    }

    /**
     * Regional indicators lie above the Basic Multilingual Plane, so toChars returns a surrogate
     * pair and each symbol is a String of length 2.
     */
    private fun codePointToString(unicode: Int): String =
        String(Character.toChars(unicode))

    override fun toFlagEmoji(countryIsoCode: String): String {
        if (countryIsoCode.length != 2) {
            return ""
        }
        // Letters map independently: "GB" gives base + 6 then base + 1, but "G1" leaves a single
        // symbol rather than an empty result.
        val first = flagLetter(countryIsoCode[0])
        val second = flagLetter(countryIsoCode[1])
        return first + second
    }
}
