/*
 * Sends a deep-link request either as an interaction or as a property update, and turns the
 * callback-based sync manager into one suspended result. Each function reads the shared state
 * holder and stops early if the SDK is disabled, in design-time mode, opted out or unconfigured.
 * It then builds a URI and suspends until one of three callback methods resumes the coroutine.
 * Apart from the disabled check, the throwErrors flag decides every failure: when true the error
 * is thrown, and when false it is logged and null is returned.
 */
package com.quatato.mobile

import com.quatato.sdk.state.state
import com.quatato.ServiceLocator
import com.quatato.android.api.interactions.Interaction
import com.quatato.android.api.responsetypes.ApiResponse
import com.quatato.android.api.responsetypes.HttpStatusException
import com.quatato.android.api.responsetypes.SystemException
import com.quatato.android.domain.systemcodes.ConfigurationSystemCode
import com.quatato.android.domain.systemcodes.ErrorCode
import com.quatato.android.domain.systemcodes.InteractionLogCode
import com.quatato.android.domain.systemcodes.InteractionSystemCode
import com.quatato.android.domain.systemcodes.OptOutSystemCode
import com.quatato.mobile.interactions.DeepLinkInteractions
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.sdk.SdkException
import com.quatato.utils.toUri
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Returns the converted ApiResponse on success. For example, with throwErrors false and an HTTP
 * error reported through handleHttpStatusException, it logs at debug level and returns null.
 */
suspend fun oneSendInteraction(
    throwErrors: Boolean,
    oneRequest: DeepLinkInteractions,
): OneResponse? {
    // Exceptions rethrown by the inner catch blocks also reach this outer catch, so they are
    // logged a second time before being rethrown when throwErrors is true.
    return try {
        // A disabled SDK always yields null, whatever throwErrors is.
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
            return null
        }

        try {
            val state = ServiceLocator.getStateHolder().state

            // These checks run before the sync manager is looked up, so design-time mode or
            // opt-out fails even when no sync manager exists.
            if (com.quatato.android.infrastructure.features.sdkmode.isInDesignTimeMode(state)) {
                throw SdkException(systemCode = InteractionSystemCode.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
            }

            // do not send if the user opted out
            if (com.quatato.android.infrastructure.features.optout.getIsOptedOutOfCityCountryDetectionSelector()(state)) throw SdkException(systemCode = OptOutSystemCode.OPTED_OUT)

            val syncManager = ServiceLocator.getSyncManager() ?: throw SdkException(systemCode = ErrorCode.NULL_NETWORK_CONTROLLER)

            // The request is still passed to sendRequest, but the caller always gets the
            // INVALID_CONFIGURATION failure (or null) and never a response.
            if (!com.quatato.android.infrastructure.configuration.isConfigured(state)) {
                // Hand the request over before failing on the missing configuration.
                syncManager.sendRequest(
                    request = oneRequest.toApiInteractionRequest()
                )
                throw SdkException(systemCode = ConfigurationSystemCode.INVALID_CONFIGURATION)
            }

            val interaction = oneRequest
                .interaction
                .toApiInteraction()

            // A null URI means the interaction could not be turned into a request address, and the
            // send is refused.
            val uri = interaction.toUri(apiBaseUrl = null)

            if (uri == null) {
                throw SdkException(systemCode = InteractionSystemCode.ERROR_INVALID_INTERACTION_URI)
            }

            // Suspends until a callback or the catch below resumes the continuation. Every resume
            // is guarded by isActive, so a cancelled coroutine or a second callback call cannot
            // resume it again.
            return suspendCancellableCoroutine { continuation ->

                try {
                    syncManager.sendInteraction(
                        online = true,
                        requestUri = uri.toString(),
                        properties = oneRequest.properties,
                        callback = object : Interaction {

                            override fun handleApiResponse(response: ApiResponse) {
                                if (continuation.isActive) {
                                    continuation.resume(response.toResponse())
                                }
                            }

                            override fun handleHttpStatusException(error: HttpStatusException) {
                                if (continuation.isActive) {
                                    // An exception resumed here is rethrown at the suspension
                                    // point inside the inner try, so it then passes through the
                                    // catch blocks below.
                                    if (throwErrors) {
                                        continuation.resumeWithException(error.toErrorResponse())
                                    } else {
                                        ServiceLocator.getLogger().debug(message = InteractionLogCode.SEND_INTERACTION_IGNORED_API_ERROR)
                                        continuation.resume(value = null)
                                    }
                                }
                            }

                            override fun handleSystemException(error: SystemException) {
                                if (continuation.isActive) {
                                    if (throwErrors) {
                                        continuation.resumeWithException(error.toStatusResponse())
                                    } else {
                                        ServiceLocator.getLogger().debug(message = InteractionLogCode.SEND_INTERACTION_IGNORED_SDK_ERROR)
                                        continuation.resume(value = null)
                                    }
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    // A synchronous throw from sendInteraction is handled the same way as an error
                    // reported through a callback.
                    if (continuation.isActive) {
                        if (throwErrors) {
                            continuation.resumeWithException(e)
                        } else {
                            ServiceLocator.getLogger().debug(message = InteractionLogCode.SEND_INTERACTION_IGNORED_SDK_ERROR)
                            continuation.resume(value = null)
                        }
                    }
                }
            }
        } catch (error: SdkException) {
            // SdkException carries its own system code, cause and message parameters, which are
            // logged and then mapped to the thrown error result.
            ServiceLocator.getLogger().log(error.systemCode, error.cause, *error.messageParams.toTypedArray())

            if (throwErrors) {
                throw error.systemCode.toErrorResult()
            } else {
                null
            }
        } catch (error: Exception) {
            // Any other Exception, including one resumed from a callback that is not an
            // SdkException, is logged and either rethrown unchanged or turned into null.
            ServiceLocator.getLogger().error(error)

            if (throwErrors) {
                throw error
            } else {
                null
            }
        }
    } catch (error: Throwable) {
        ServiceLocator.getLogger().error(error)

        if (throwErrors) {
            throw error
        } else {
            null
        }
    }
}

/**
 * Follows the same flow as oneSendInteraction, with these differences: properties must be present,
 * an unconfigured SDK hands the request to sendRequestWithCallback with no callback, the send goes
 * through sendProperties with storeOnly set from connectivity, and it uses the properties log
 * codes.
 */
suspend fun oneSendProperties(
    throwErrors: Boolean,
    oneRequest: DeepLinkInteractions,
): OneResponse? {

    return try {
        // As in oneSendInteraction, a disabled SDK returns null even when throwErrors is true.
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
            return null
        }

        try {
            val state = ServiceLocator.getStateHolder().state

            if (com.quatato.android.infrastructure.features.sdkmode.isInDesignTimeMode(state)) {
                throw SdkException(systemCode = InteractionSystemCode.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
            }

            // do not send if the user opted out
            if (com.quatato.android.infrastructure.features.optout.getIsOptedOutOfCityCountryDetectionSelector()(state)) throw SdkException(systemCode = OptOutSystemCode.OPTED_OUT)

            // Do not send properties if empty
            val properties = oneRequest.properties

            // Both a null map and an empty map fail here, before the sync manager lookup. For
            // example, properties = {} gives ERROR_MISSING_PROPERTIES_REQUEST.
            if (properties.isNullOrEmpty()) {
                throw SdkException(systemCode = InteractionSystemCode.ERROR_MISSING_PROPERTIES_REQUEST)
            }

            val syncManager = ServiceLocator.getSyncManager() ?: throw SdkException(systemCode = ErrorCode.NULL_NETWORK_CONTROLLER)

            // The request is handed over without a callback, so nothing reports its outcome, and
            // this call then fails with INVALID_CONFIGURATION.
            if (!com.quatato.android.infrastructure.configuration.isConfigured(state)) {
                // Hand the request over before failing on the missing configuration.
                syncManager.sendRequestWithCallback(
                    request = oneRequest.toApiInteractionRequest(),
                    callback = null
                )
                throw SdkException(systemCode = ConfigurationSystemCode.INVALID_CONFIGURATION)
            }

            val interaction = oneRequest
                .interaction
                .toApiInteraction()

            val uri = interaction.toUri(apiBaseUrl = null)

            if (uri == null) {
                throw SdkException(systemCode = InteractionSystemCode.ERROR_INVALID_INTERACTION_URI)
            }

            return suspendCancellableCoroutine { continuation ->

                try {
                    // storeOnly is true whenever the state reports no internet connection, while
                    // online is still passed as true. The properties passed here are the same
                    // non-empty value checked above.
                    syncManager.sendProperties(
                        online = true,
                        requestUri = uri.toString(),
                        properties = oneRequest.properties,
                        storeOnly = !com.quatato.android.infrastructure.network.internetConnected(state),
                        callback = object : Interaction {

                            override fun handleApiResponse(response: ApiResponse) {
                                if (continuation.isActive) {
                                    continuation.resume(response.toResponse())
                                }
                            }

                            override fun handleHttpStatusException(error: HttpStatusException) {
                                if (continuation.isActive) {
                                    if (throwErrors) {
                                        continuation.resumeWithException(error.toErrorResponse())
                                    } else {
                                        // Uses the properties-specific log code, which keeps
                                        // ignored property errors apart from ignored interaction
                                        // errors.
                                        ServiceLocator.getLogger().debug(message = InteractionLogCode.SEND_PROPERTIES_IGNORED_API_ERROR)
                                        continuation.resume(value = null)
                                    }
                                }
                            }

                            override fun handleSystemException(error: SystemException) {
                                if (continuation.isActive) {
                                    if (throwErrors) {
                                        continuation.resumeWithException(error.toStatusResponse())
                                    } else {
                                        ServiceLocator.getLogger().debug(message = InteractionLogCode.SEND_PROPERTIES_IGNORED_SDK_ERROR)
                                        continuation.resume(value = null)
                                    }
                                }
                            }
                        }
                    )
                } catch (e: Exception) {
                    // Synchronous failures from sendProperties follow the same throwErrors rule as
                    // the callbacks.
                    if (continuation.isActive) {
                        if (throwErrors) {
                            continuation.resumeWithException(e)
                        } else {
                            ServiceLocator.getLogger().debug(message = InteractionLogCode.SEND_PROPERTIES_IGNORED_SDK_ERROR)
                            continuation.resume(value = null)
                        }
                    }
                }
            }
        } catch (error: SdkException) {
            // The logging and mapping are the same as in oneSendInteraction, so both functions
            // produce the same error result for a given system code.
            ServiceLocator.getLogger().log(error.systemCode, error.cause, *error.messageParams.toTypedArray())

            if (throwErrors) {
                throw error.systemCode.toErrorResult()
            } else {
                null
            }
        } catch (error: Exception) {
            ServiceLocator.getLogger().error(error)

            if (throwErrors) {
                throw error
            } else {
                null
            }
        }
    } catch (error: Throwable) {
        // Throwables that are not Exceptions end up here, along with anything rethrown above.
        ServiceLocator.getLogger().error(error)

        if (throwErrors) {
            throw error
        } else {
            null
        }
    }
}
