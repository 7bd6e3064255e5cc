/*
 * Delivers a OneResponse by saving it through the sync controller under its sanitized interaction
 * path. Problems raised as SdkException are logged with their system code and message parameters,
 * and when throwErrors is true they leave as a SystemCodeException. Other exceptions are logged
 * and, when throwErrors is true, rethrown unchanged.
 */
@file:JvmName("MobileSdk")
@file:JvmMultifileClass

package com.quatato.mobile

import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.ErrorCode
import com.quatato.android.domain.systemcodes.NetworkErrorCode
import com.quatato.mobile.responsetypes.OneResponse
import com.quatato.mobile.responsetypes.toBaseResponse
import com.quatato.sdk.SdkException
import com.quatato.utils.StringUtils

fun OneResponse?.deliverResponse(throwErrors: Boolean = false) {
    try {
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
        } else {
            try {
                if (this == null) {
                    throw SdkException(ErrorCode.ERROR_INTERACTION_RESPONSE_WAS_NULL)
                }
                val path = StringUtils.sanitize(interactionPath.uri.toString())
                    ?: throw SdkException(ErrorCode.INVALID_INTERACTION_PATH)

                // The elvis covers the whole call chain, so a missing sync controller, or a null
                // result from saveResponse, raises NULL_NETWORK_CONTROLLER.
                ServiceLocator.getSyncController()?.saveResponse(path, toBaseResponse())
                    ?: throw SdkException(NetworkErrorCode.NULL_NETWORK_CONTROLLER)
            } catch (e: SdkException) {
                ServiceLocator.getLogger().log(e.systemCode, e.cause, *e.messageParams.toTypedArray())
                if (throwErrors) throw e.systemCode.toErrorResult()
            } catch (e: Exception) {
                ServiceLocator.getLogger().error(e)
                if (throwErrors) throw e
            }
        }
    } catch (e: Throwable) {
        ServiceLocator.getLogger().error(e)
        // An error rethrown from the inner catches also lands here, so it is logged a second time
        // before it leaves the function.
        if (throwErrors) throw e
    }
}
