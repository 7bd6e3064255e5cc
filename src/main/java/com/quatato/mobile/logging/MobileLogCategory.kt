package com.quatato.mobile.logging

/**
 * The SDK's log categories as the app sees them; the names match the SDK's own.
 */
enum class MobileLogCategory {
    ANY,
    INTERACTION,
    ADMIN_UI,
    OPT_OUT,
    TOUCHPOINT,
    CONFIGURATION,
    OPTIMIZATIONS,
    AUTHENTICATION,
    CODELESS,
    IDENTITY,
    NETWORKING,
    DATABASE,
    STATE,
    FILELOGGING,
    NONE
}
