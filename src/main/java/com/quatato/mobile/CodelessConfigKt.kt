/*
 * Public entry points for codeless interaction-tracking settings. A builder DSL produces a
 * CodelessConfig, and sendCodelessConfig maps it onto the domain configuration and dispatches it
 * to the state holder. When the SDK is disabled, only an error is logged and nothing is
 * dispatched.
 */
@file:JvmName("MobileSdk")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.ServiceLocator
import com.quatato.android.domain.features.codeless.CodelessInteractionTrackingConfiguration
import com.quatato.android.infrastructure.features.codeless.CodelessActions.SetCodelessConfiguration
import com.quatato.mobile.CodelessConfig

fun createCodelessConfig(initializer: CodelessConfig.Builder.() -> Unit): CodelessConfig {
    val builder = CodelessConfig.Builder()
    // The lambda runs with the builder as its receiver, so the properties it sets land on this
    // builder before build() reads them.
    builder.initializer()
    return builder.build()
}

/**
 * apply returns the same instance it sends, so the caller keeps the config that was dispatched.
 */
fun createAndSendCodeless(initializer: CodelessConfig.Builder.() -> Unit): CodelessConfig =
    createCodelessConfig(initializer).apply { sendCodelessConfig(this) }

fun sendCodelessConfig(value: CodelessConfig?) {
    try {
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
        } else {
            ServiceLocator.getStateHolder().dispatch(
                SetCodelessConfiguration(
                    config = value?.run {
                        CodelessInteractionTrackingConfiguration(
                            isInteractionTrackingDisabled = interactionTrackingDisabled,
                            isOutboundLinkTrackingDisabled = outboundLinkTrackingDisabled,
                            isWebViewUrlInteractionTrackingDisabled = webViewUrlInteractionTrackingDisabled
                        )
                    } ?: CodelessInteractionTrackingConfiguration()
                )
            )
        }
    } catch (e: Throwable) {
        // A throwable from the locator, the mapping or the dispatch is logged here rather than
        // passed back to the caller.
        ServiceLocator.getLogger().error(e)
    }
}
