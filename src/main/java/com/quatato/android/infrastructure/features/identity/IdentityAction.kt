/*
 * Declares the identity actions for loading, updating, persisting and clearing the tid; the
 * failure variants carry a log event and an optional throwable.
 */
package com.quatato.android.infrastructure.features.identity

import com.quatato.sdk.logging.LogEvent

sealed class IdentityAction {
    data class LoadTIDSuccess(val tid: String?) : IdentityAction()
    data class LoadTIDFailure(val systemCode: LogEvent?, val throwable: Throwable?) : IdentityAction()
    object ClearUserProfile : IdentityAction()
    object LoadTidRequest : IdentityAction()
    /**
     * The clear-profile epic emits this with an empty tid after a successful clear.
     */
    data class UpdateTid(val tid: String?) : IdentityAction()
    object PersistTidRequest : IdentityAction()
    object PersistTidSuccess : IdentityAction()
    data class PersistTidFailure(val systemCode: LogEvent, val throwable: Throwable?) : IdentityAction()
}
