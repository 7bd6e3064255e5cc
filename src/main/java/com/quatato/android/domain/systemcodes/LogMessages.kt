/*
 * Holds log text templates: two format strings exposed through getters, and a helper that builds
 * the ignored-error sentence with the error type placed before the request name.
 */
@file:JvmName("LogMessages")

package com.quatato.android.domain.systemcodes

/** log information formats */

/** [0] - request name, [1] - error type */
internal fun ignoredErrorMessage(requestName: String, errorTypeName: String) = formatIgnoredError(requestName, errorTypeName)


/**
 * Four %s slots, one per line, filled in argument order.
 */
private val requestInfoFormat = "Sitekey: %s\nReleaseId: %s\nTID: %s\nBaseRequest: %s"
internal fun getRequestInfoFormat() = requestInfoFormat

/**
 * Three %s slots: success flag, HTTP code, body.
 */
private val responseFormat = "Success: %s\nHTTP Code: %s\nBody: %s"
internal fun getResponseFormat() = responseFormat

/** [0] - request name, [1] - error type */
private fun formatIgnoredError(requestName: String, errorTypeName: String) = "A(n) %s error occurred and was ignored in %s.".format(errorTypeName, requestName)
