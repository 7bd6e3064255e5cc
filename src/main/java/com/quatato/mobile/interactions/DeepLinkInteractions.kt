package com.quatato.mobile.interactions

/**
 * An interaction request: the path to track and the properties sent with it.
 */
class DeepLinkInteractions private constructor(
    val interaction: InteractionPath?,
    val properties: Map<String, String>?
) {
    class Builder {
        private var path: InteractionPath? = null
        private var tags: Map<String, String>? = null

        fun path(path: InteractionPath): Builder = apply { this.path = path }

        fun tags(tags: Map<String, String>): Builder = apply { this.tags = tags }

        fun build(): DeepLinkInteractions = DeepLinkInteractions(path, tags)
    }

    /**
     * Builds the request for a deep link: its query parameters become the properties.
     */
    class DeepLinkInteractionBuilder {
        private var parameters: Map<String, String>? = null

        fun setParameters(parameters: Map<String, String>): DeepLinkInteractionBuilder =
            apply { this.parameters = parameters }

        fun build(): DeepLinkInteractions = DeepLinkInteractions(null, parameters)
    }
}
