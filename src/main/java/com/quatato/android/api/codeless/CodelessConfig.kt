/*
 * Holds three immutable tracking-disable flags that can only be created through the nested
 * Builder, since the constructor is private. The builder starts each flag at false, and its
 * chained setters accept null. build turns any null into false, so a built config never holds
 * null. Equality and hashing use all three flags together, so two configs with the same settings
 * compare equal and hash alike.
 */
package com.quatato.android.api.codeless

import java.util.Objects

class CodelessConfig private constructor(
    private val disableCodelessInteractionTracking: Boolean,
    private val disableOutboundLinkTracking: Boolean,
    val disableWebViewInteractionTracking: Boolean
) {

    class Builder {
        var disableCodelessInteractionTracking: Boolean? = false
        var disableOutboundLinkTracking: Boolean? = false
        var disableWebViewInteractionTracking: Boolean? = false

        /**
         * Example: calling disableOutboundLinkTracking(null) and then build gives false for that
         * flag, the same as never setting it.
         */
        fun build(): CodelessConfig {
            return CodelessConfig(
                disableCodelessInteractionTracking ?: false,
                disableOutboundLinkTracking ?: false,
                disableWebViewInteractionTracking ?: false
            )
        }

        fun disableCodelessInteractionTracking(value: Boolean?): Builder {
            this.disableCodelessInteractionTracking = value
            return this
        }

        fun disableOutboundLinkTracking(value: Boolean?): Builder {
            this.disableOutboundLinkTracking = value
            return this
        }

        fun disableWebViewInteractionTracking(value: Boolean?): Builder {
            this.disableWebViewInteractionTracking = value
            return this
        }
    }

    override fun equals(other: Any?): Boolean {
        return other is CodelessConfig &&
            this.disableCodelessInteractionTracking == other.disableCodelessInteractionTracking &&
            this.disableOutboundLinkTracking == other.disableOutboundLinkTracking &&
            this.disableWebViewInteractionTracking == other.disableWebViewInteractionTracking
    }

    /**
     * Hashes the same three fields that equals compares, so equal configs get equal hash codes.
     */
    override fun hashCode(): Int = Objects.hash(
        disableCodelessInteractionTracking,
        disableOutboundLinkTracking,
        disableWebViewInteractionTracking
    )

    override fun toString(): String {
        return """
            OneCodelessInteractionTrackingConfiguration(
                disableCodelessInteractionTracking='$disableCodelessInteractionTracking',
                disableOutboundLinkTracking='$disableOutboundLinkTracking',
                disableWebViewInteractionTracking='$disableWebViewInteractionTracking'
            )
        """.trimIndent()
    }
}
