package com.obvador.app.platform.util

/**
 * Encode a String
 */
interface StringEncoder {

    /**
     * Encode[stringToEncode]
     * @param stringToEncode [String]
     * @return [String]
     */
    fun encode(stringToEncode: String): String

}
