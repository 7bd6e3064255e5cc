package com.quatato.android.domain.configuration

/**
 * The SDK configuration, under the name the configuration actions use.
 */
typealias Configuration2 = Configuration
