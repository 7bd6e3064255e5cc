/*
 * Lists the store's own log events, each carrying the message, number, level and category that
 * LogEvent requires.
 */
package com.quatato.sdk.state

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

/**
 * What the store itself logs.
 */
enum class StoreLogEvent(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    override val category: LogCategory
) : LogEvent {
    DISPATCH_ERROR("There was an error dispatching an action to the store", 23000, LogLevel.ERROR, LogCategory.STATE)
}
