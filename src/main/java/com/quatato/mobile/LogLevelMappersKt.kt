/*
 * Converts between the SDK and mobile logging enums by matching constant names with valueOf. A
 * name missing from the target enum makes valueOf throw; each function catches that, prints the
 * stack trace and returns null.
 */
package com.quatato.mobile

import com.quatato.mobile.logging.MobileLogCategory
import com.quatato.mobile.logging.MobileLogLevel
import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogLevel

internal fun LogCategory.toMobileCategory(): MobileLogCategory? {
    return try {
        MobileLogCategory.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

internal fun MobileLogLevel.toSdkLevel(): LogLevel? {
    return try {
        LogLevel.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

internal fun LogLevel.toMobileLevel(): MobileLogLevel? {
    return try {
        MobileLogLevel.valueOf(name)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
