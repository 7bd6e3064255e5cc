package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.domain.features.interactions.AllowedInteraction

/**
 * The allowed interactions and their ETag; interactions is null when the server says the held copy
 * is still current.
 */
data class AllowedInteractionsResult(
    val interactions: List<AllowedInteraction>?,
    val etag: ETag?
)
