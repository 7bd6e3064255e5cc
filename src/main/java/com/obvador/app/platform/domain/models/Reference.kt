package com.obvador.app.platform.domain.models

/**
 * The name the profile gives to [Reference2], whose builder still bears this name.
 */
typealias Reference = Reference2
