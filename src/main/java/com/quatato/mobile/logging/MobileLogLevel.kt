package com.quatato.mobile.logging

/**
 * The SDK's log levels as the app sees them; the names match the SDK's own.
 */
enum class MobileLogLevel {
    VERBOSE, DEBUG, ERROR, WARN, INFO, ASSERT, NONE
}
