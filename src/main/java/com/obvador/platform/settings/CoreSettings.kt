package com.obvador.platform.settings

/**
 * Settings of the core modules: the scope of the stored user, whether the network layer parses
 * with Moshi, and the aspect ratio of product images.
 */
data class CoreSettings(
    val userScope: UserScope = UserScope.ONE_USER_PER_APP_IDENTIFIER,
    val useMoshi: Boolean = false,
    val productImageAspectRatio: Float = 1f
)
