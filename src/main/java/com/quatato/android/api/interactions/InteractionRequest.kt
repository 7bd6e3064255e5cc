package com.quatato.android.api.interactions

/**
 * An interaction as the network layer sends it: its path and the properties that go with it.
 */
class InteractionRequest private constructor(
    val interaction: InteractionPath?,
    val properties: Map<String, String>?
) {
    class Builder {
        private var interaction: InteractionPath? = null
        private var properties: Map<String, String>? = null

        fun interaction(interaction: InteractionPath?) = apply { this.interaction = interaction }

        fun properties(properties: Map<String, String>?) = apply { this.properties = properties }

        fun build(): InteractionRequest = InteractionRequest(interaction, properties)
    }
}
