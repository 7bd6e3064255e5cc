package com.obvador.platform.settings

/**
 * Whether a stored user belongs to each app identifier (country) or is one for the whole app.
 */
enum class UserScope {
    ONE_USER_PER_APP_IDENTIFIER,
    ONE_USER_PER_APP
}
