package com.quatato.mobile.configuration

/**
 * USER runs the SDK for the app's users; ADMIN opens its design-time tools.
 */
enum class ConfigurationMode {
    USER,
    ADMIN
}
