/*
 * Maps a LogEvent to a SystemException with its number, and an empty message when none.
 */
package com.quatato.android.infrastructure.util

import com.quatato.android.api.responsetypes.SystemException
import com.quatato.sdk.logging.LogEvent

internal fun LogEvent.toResponseType() = SystemException(number, message ?: "")
