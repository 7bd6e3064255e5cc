/*
 * Runtime exception whose message is built from a LogEvent's message template, filled in with the
 * given parameters.
 */
package com.quatato.sdk

import com.quatato.sdk.logging.LogEvent

open class SdkException(
    val systemCode: LogEvent,
    cause: Throwable? = null,
    vararg messageParams: Any
) : RuntimeException(cause) {

    val messageParams: List<Any> = messageParams.asList()

    /**
     * RuntimeException(cause) stores cause.toString() as its message, so that text is appended;
     * with no cause, nothing is appended.
     */
    override val message: String
        get() = systemCode.message?.format(*messageParams.toTypedArray()) + (super.message ?: "")
}
