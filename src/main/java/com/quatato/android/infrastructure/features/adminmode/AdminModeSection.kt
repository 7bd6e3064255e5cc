/*
 * Declares three admin mode sections as plain constants without extra data.
 */
package com.quatato.android.infrastructure.features.adminmode

enum class AdminModeSection {
    CAPTURE,
    TRACK,
    PREFERENCES
}
