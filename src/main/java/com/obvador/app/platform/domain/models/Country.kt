/*
 * Holds a serializable country code, name and list of states, none of them null. It defines value
 * equality over all three fields and provides a shared empty instance.
 */
package com.obvador.app.platform.domain.models

import java.io.Serializable

class Country(
        code: String? = null,
        name: String? = null,
        states: List<Any>? = null
) : Serializable {
    // Missing values fall back to empty ones.
    val code: String = code ?: ""
    val name: String = name ?: ""
    val states: List<Any> = states ?: ArrayList()

    constructor(code: String?, name: String?) : this(code, name, ArrayList())

    /**
     * Only objects of exactly the same runtime class can be equal, so a subclass instance never
     * equals a Country.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Country
        if (code != other.code) return false
        if (name != other.name) return false
        if (states != other.states) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, so equal countries get equal hash
     * codes.
     */
    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + states.hashCode()
        return result
    }

    companion object {
        /**
         * Exposed as a static field to Java callers, and shared by everyone who uses it.
         */
        @JvmField
        val EMPTY = Country("", "", ArrayList())
    }
}
