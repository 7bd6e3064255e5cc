package com.quatato.android.services.security

import com.quatato.android.domain.functional.Action
import com.quatato.android.domain.functional.Consumer
import com.quatato.sdk.logging.LogEvent

/**
 * Brings the device's security provider up to date for the SDK's TLS connections.
 */
interface SecurityManager {
    /** Reports the code of a failed update to onError, or calls onUpdated. */
    fun onSslUpdate(onError: Consumer<LogEvent>, onUpdated: Action)
}
