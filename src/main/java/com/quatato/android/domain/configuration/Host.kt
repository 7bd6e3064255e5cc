package com.quatato.android.domain.configuration

/**
 * The server host, under the name the admin configuration screen uses.
 */
typealias Host = Thinstance
