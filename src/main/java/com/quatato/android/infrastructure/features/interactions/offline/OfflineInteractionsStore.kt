/*
 * Declares the suspending persistence contract for offline interactions, where each operation
 * reports its outcome through Either with an Exception on the Left. The callback wrappers and the
 * placeholder epic call it from the IO dispatcher.
 */
package com.quatato.android.infrastructure.features.interactions.offline

import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.domain.monads.Either
import java.net.URI

/**
 * Storage for interactions kept while offline.
 */
interface OfflineInteractionsStore {
    /**
     * The placeholder epic calls this with the site key, endpoint and URI read from state after
     * each configuration update.
     */
    suspend fun updatePlaceholders(siteKey: SiteKey?, thinstance: Thinstance?, touchpoint: URI?): Either<Exception, Int>
    suspend fun iterateRequests(siteKey: SiteKey?, thinstance: Thinstance?, predicate: ((OfflineInteractionEntity) -> Unit))
            : Either<Exception, Int>
    suspend fun saveRequest(offlineInteractionEntity: OfflineInteractionEntity): Either<Exception, Boolean>
    suspend fun removeRequest(id: Long): Either<Exception, Boolean>
    suspend fun clearRequests(): Either<Exception, Boolean>
}
