/*
 * Adds the current tid as a one-tid query parameter to URIs, but only while the SDK state allows
 * it. The constructor starts collecting store state events on a main dispatcher scope, and
 * StateUpdateCollector copies three values into mutable fields that each transform call reads.
 * disconnect cancels that collection, after which the fields keep their last values.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import com.quatato.sdk.state.stateEvents
import android.net.Uri
import com.quatato.android.domain.systemcodes.TidSystemCode
import com.quatato.android.state.SdkState
import com.quatato.sdk.coroutines.CoroutineDispatchers
import com.quatato.sdk.logging.Logger
import com.quatato.sdk.state.Disconnectable
import com.quatato.sdk.state.FlowStore
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

internal class StateAwareIdentityTransferUriService @JvmOverloads constructor(
    store: FlowStore<SdkState>,
    private val logger: Logger = Logger.NOOP,
    epicDispatchers: CoroutineDispatchers = CoroutineDispatchers.DEFAULT
) : UriTransformer, Disconnectable {

    private var sdkMode: Boolean = false

    /**
     * Empty until the first state event arrives, and an empty tid makes appendTidToUri return its
     * input unchanged.
     */
    private var tid: String = ""

    private var identityReady: Boolean = false

    override fun transformUri(input: Uri?): Uri? {
        // Converts the Android Uri to java.net.URI and back. A null input gives null, and a
        // conversion exception is logged and the input is returned as given.
        return try {
            appendTidToUri(input?.let { URI.create(it.toString()) })?.let { Uri.parse(it.toString()) }
        } catch (exception: Exception) {
            logger.error(exception)
            input
        }
    }

    /**
     * Declared before the init block so it is already initialised when that block launches on it.
     */
    private val scope: CoroutineScope = CoroutineScope(epicDispatchers.mainDispatcher)

    init {
        // UNDISPATCHED starts the collection in the constructor's thread instead of waiting for
        // the main dispatcher to schedule it.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            store.stateEvents.collect(StateUpdateCollector(this@StateAwareIdentityTransferUriService))
        }
    }

    override fun disconnect() {
        scope.cancel()
    }

    @Suppress("ComplexMethod")
    fun appendTidToUri(input: URI?): URI? {
        return try {
            // tid and identityReady are read once into locals so the check and the appended value
            // come from the same snapshot, even if the collector updates the fields in between.
            val capturedTid = this.tid
            val capturedIdentityReady = this.identityReady
            val uri = input?.toString().orEmpty()
            if (!sdkMode && uri.isNotEmpty() && capturedTid.isNotEmpty() && capturedIdentityReady) {
                Uri.parse(input.toString())?.let { oldUri ->
                    val newUri = if (oldUri.getQueryParameter("one-tid") != null) {
                        // An existing parameter is replaced rather than duplicated:
                        // ?one-tid=old&a=1 with tid abc becomes ?one-tid=abc&a=1, while ?a=1
                        // becomes ?a=1&one-tid=abc.
                        appendTidQuery(oldUri, capturedTid)
                    } else {
                        oldUri.buildUpon()
                            .appendQueryParameter("one-tid", capturedTid)
                            .build()
                    }

                    URI.create(newUri.toString())
                }
            } else {
                logger.log(
                    TidSystemCode.APPEND_TID_INVALID_STATE,
                    null,
                    uri,
                    this.tid,
                    identityReady,
                    sdkMode
                )
                input
            }
        } catch (exception: Exception) {
            logger.error(exception)
            input
        }
    }

    private class StateUpdateCollector(private val service: StateAwareIdentityTransferUriService) : FlowCollector<SdkState> {
        override suspend fun emit(value: SdkState) {
            service.sdkMode = com.quatato.android.infrastructure.features.sdkmode.isInDesignTimeModeSelector.invoke(value)
            service.identityReady = com.quatato.android.infrastructure.configuration.isConfigured.invoke(value)
            service.tid = com.quatato.android.infrastructure.features.identity.tidSelector.invoke(value)
        }
    }

    companion object {
        // Replaces the value of the existing tid parameter and keeps the other query parameters.
        private fun appendTidQuery(uri: Uri?, tid: String): Uri? {
            if (uri == null) {
                return null
            }
            val paramKeys = uri.queryParameterNames
            val builder = uri.buildUpon()?.clearQuery()

            // queryParameterNames lists each name once and getQueryParameter returns the first
            // value, so a repeated key such as a=1&a=2 is rebuilt as a=1 only.
            val queryPairs = paramKeys.map { key ->
                val value = if (key == "one-tid") {
                    tid
                } else {
                    uri.getQueryParameter(key)
                }
                key to value
            }

            queryPairs.forEach { (key, value) ->
                builder?.appendQueryParameter(key, value)
            }

            return builder?.build()
        }
    }
}
