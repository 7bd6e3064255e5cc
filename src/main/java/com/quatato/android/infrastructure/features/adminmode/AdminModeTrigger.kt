package com.quatato.android.infrastructure.features.adminmode

/**
 * Declares two admin mode triggers, on click and on load, as constants.
 */
enum class AdminModeTrigger {
    ON_CLICK,
    ON_LOAD
}
