package com.quatato.android.infrastructure.features.interactions.allowedinteractions

import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.infrastructure.data.DataKey
import java.net.URI

/**
 * What the allowed interactions are asked for: the server, the site, the app's touchpoint URI, the
 * ETag of the copy held, and the release previewed (query).
 */
data class InteractionsSelection(
    val thinstance: Thinstance?,
    val siteKey: SiteKey?,
    val uri: URI?,
    val etag: ETag?,
    val query: String?
) : DataKey
