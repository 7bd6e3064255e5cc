/*
 * Holds three flags that switch off kinds of codeless tracking; the builder sets only the outbound
 * link flag.
 */
package com.quatato.mobile

/**
 * Which kinds of codeless tracking the app turns off.
 */
class CodelessConfig private constructor(
    val interactionTrackingDisabled: Boolean,
    val outboundLinkTrackingDisabled: Boolean,
    val webViewUrlInteractionTrackingDisabled: Boolean
) {
    class Builder {
        private var outboundLinkTrackingDisabled = false

        fun withOutboundLinkTrackingDisabled(disabled: Boolean) = apply { outboundLinkTrackingDisabled = disabled }

        /**
         * The interaction and web view URL flags are always false here.
         */
        fun build(): CodelessConfig = CodelessConfig(false, outboundLinkTrackingDisabled, false)
    }
}
