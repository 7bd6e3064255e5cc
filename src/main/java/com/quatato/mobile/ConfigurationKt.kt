/*
 * Builds the public Configuration through a builder DSL and sends it to the SDK store.
 * sendConfiguration maps the public fields onto a DomainConfiguration, passes it to the
 * infrastructure create function, and dispatches the result through the state holder. When the SDK
 * is disabled, only an error is logged and nothing is dispatched.
 */
@file:JvmName("MobileSdk")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.ServiceLocator
import com.quatato.android.domain.configuration.ApiKey
import com.quatato.android.domain.configuration.DomainConfiguration
import com.quatato.android.domain.configuration.SharedSecret
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.UserId
import com.quatato.mobile.Configuration
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.mobile.configuration.toConfigurationOptions

fun createConfiguration(initializer: Configuration.Builder.() -> Unit): Configuration {
    val builder = Configuration.Builder()
    builder.initializer()
    return builder.build()
}

/**
 * Sends the built instance and then returns that same instance to the caller.
 */
fun createAndSendConfiguration(initializer: Configuration.Builder.() -> Unit): Configuration =
    createConfiguration(initializer).apply { sendConfiguration(this) }

/**
 * A null value dispatches DomainConfiguration defaults rather than skipping the dispatch.
 */
fun sendConfiguration(value: Configuration?) {
    try {
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
        } else {
            ServiceLocator.getStateHolder().dispatch(
                com.quatato.android.infrastructure.configuration.create(
                    configuration = value?.run {
                        // siteKey, apiKey, sharedSecret and userId are each wrapped in their value
                        // type only when present, so an absent value stays null instead of
                        // becoming a wrapped value. The mode falls back to ConfigurationMode.USER
                        // when configurationMode is unset.
                        DomainConfiguration(
                            siteKey = siteKey?.let(::SiteKey),
                            touchpoint = uri,
                            thinstance = toConfigurationOptions(),
                            mode = configurationMode ?: ConfigurationMode.USER,
                            apiKey = apiKey?.let(::ApiKey),
                            sharedSecret = sharedSecret?.let(::SharedSecret),
                            userId = userId?.let(::UserId)
                        )
                    } ?: DomainConfiguration()
                )
            )
        }
    } catch (e: Throwable) {
        // Failures while building or dispatching are logged instead of being thrown to the caller.
        ServiceLocator.getLogger().error(e)
    }
}
