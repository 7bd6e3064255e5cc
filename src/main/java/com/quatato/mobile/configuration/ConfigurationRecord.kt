package com.quatato.mobile.configuration

/**
 * The configuration in effect, as the admin screens show it.
 */
typealias ConfigurationRecord = com.quatato.mobile.Configuration
