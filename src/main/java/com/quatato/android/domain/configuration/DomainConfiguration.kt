package com.quatato.android.domain.configuration

/**
 * The SDK configuration, under the name the selectors use.
 */
typealias DomainConfiguration = Configuration
