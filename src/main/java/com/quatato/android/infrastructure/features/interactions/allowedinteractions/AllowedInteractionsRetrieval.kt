/*
 * Fetches allowed interactions for a selection with one blocking HTTP call inside a cancellable
 * coroutine and turns the response into a result or an exception. A 2xx response gives the body's
 * interactions plus the response etag. A 304 gives a result with null interactions and the etag,
 * so callers can tell "unchanged" apart from an empty list. Any other status is logged and raised
 * as DataException. Each branch logs its own system code.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.ServiceLocator
import com.quatato.android.domain.features.interactions.AllowedInteraction
import com.quatato.android.domain.systemcodes.AllowedInteractionsSystemCode
import com.quatato.android.infrastructure.data.DataException
import com.quatato.sdk.logging.Logger
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Response
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal suspend fun retrieveAllowedInteractions(
    api: AllowedInteractionsApi,
    key: InteractionsSelection
): AllowedInteractionsResult? {
    return api.performRetrieval(key)
}

private suspend fun AllowedInteractionsApi.performRetrieval(
    key: InteractionsSelection
): AllowedInteractionsResult? = suspendCancellableCoroutine { continuation ->
    val logger: Logger = ServiceLocator.getLogger()

    val query = key.query?.takeIf { it.isNotBlank() }
    // Throws when the selection has no site key; AllowedInteractionsServerDataSource.getByKey
    // checks for a non-blank site key before calling.
    val siteKey = key.siteKey!!

    // Blocking request; the URI string is "null" when the key has no URI
    val response: Response<AllowedInteractionsResponse> = retrieve(
        siteKey.key,
        key.uri.toString(),
        query,
        key.etag?.value
    ).execute()

    val code = response.code()
    val isSuccessful = response.isSuccessful

    // Retrofit treats only 200–299 as successful, so a 304 always falls through to the cache
    // branch below.
    val hasData: Boolean = isSuccessful && code != 304

    val result: AllowedInteractionsResult?

    if (hasData) {
        val etagHeader = response.headers()["etag"]
        val etag = etagHeader?.let { ETag(it) }

        // Null entries are dropped. A missing body yields an empty list rather than null, which
        // keeps a data response distinct from the 304 result.
        val interactions = response.body()
            ?.interactions
            ?.mapNotNull { it?.let(::AllowedInteraction) }
            ?: emptyList()

        val uriString = key.uri?.toString() ?: "Error"
        logger.log(
            AllowedInteractionsSystemCode.SERVER_SUCCESS,
            null,
            siteKey.key,
            uriString,
            etag?.value ?: "Error",
            interactions
        )

        result = AllowedInteractionsResult(interactions, etag)
    } else if (code == 304) {
        val etagHeader = response.headers()["etag"]
        val etag = etagHeader?.let { ETag(it) }
        logger.log(AllowedInteractionsSystemCode.SERVER_SUCCESS_CACHE, null, etag?.value ?: "Error")
        result = AllowedInteractionsResult(null, etag)
    } else {
        val uriString = key.uri?.toString() ?: "Error"
        logger.log(AllowedInteractionsSystemCode.SERVER_FAILURE, null, siteKey.key, uriString, code)
        result = null
    }

    // If the coroutine was cancelled while the blocking call ran, the result is discarded without
    // resuming.
    if (continuation.isActive) {
        if (result == null) {
            // For example, a 500 with body "oops" becomes "Server Request Failure: 500 oops".
            val errorDetail = "$code ${response.errorBody()?.string() ?: ""}"
            continuation.resumeWithException(DataException("Server Request Failure: $errorDetail"))
        } else {
            continuation.resume(result)
        }
    }
}
