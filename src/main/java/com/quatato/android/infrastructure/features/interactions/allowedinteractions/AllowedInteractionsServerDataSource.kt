/*
 * Server-backed repository that only supports lookup by key. getByKey forwards a selection to
 * retrieveAllowedInteractions only when the selection's URI, thinstance URI and site key are all
 * present and non-blank. Otherwise it logs INVALID_KEY_FOR_OPERATION with the key and returns
 * null. getAll logs an error and returns an empty list.
 */
package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.domain.systemcodes.AllowedInteractionsSystemCode
import com.quatato.android.infrastructure.data.DataRepository
import com.quatato.sdk.logging.Logger

class AllowedInteractionsServerDataSource(
    private val api: AllowedInteractionsApi,
    private val logger: Logger
) : DataRepository<AllowedInteractionsResult, InteractionsSelection> {
    private val className = AllowedInteractionsServerDataSource::class.java.simpleName

    override suspend fun getAll(): List<AllowedInteractionsResult> {
        logger.error { "attempted to invoked ServerDataSource#retrieveAll which is not supported" }
        return emptyList()
    }

    override suspend fun getByKey(key: InteractionsSelection): AllowedInteractionsResult? {
        val uri = key.uri?.toString()
        if (uri != null && !uri.isNullOrBlank()) {
            val thinstance = key.thinstance
            val tid = thinstance?.uri?.toString()
            if (tid != null && !tid.isNullOrBlank()) {
                val siteKey = key.siteKey
                val str = siteKey?.key
                // This check is what keeps the non-null assertion on siteKey in performRetrieval
                // from throwing.
                if (str != null && !str.isNullOrBlank()) {
                    // Server failures reach the caller as a thrown DataException, so a null from
                    // this method comes only from the invalid-key path below.
                    return retrieveAllowedInteractions(api, key)
                }
            }
        }
        logger.log(AllowedInteractionsSystemCode.INVALID_KEY_FOR_OPERATION, null, key, "$className#retrieve")
        return null
    }
}
