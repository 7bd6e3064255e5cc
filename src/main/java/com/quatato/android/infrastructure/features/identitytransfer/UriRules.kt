/*
 * Decides whether a Uri passes an include and an exclude set of matchers and, if it does, rewrites
 * it with processUri. Matchers test the URI's string form, by exact literal equality or by
 * pattern.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import android.net.Uri
import com.quatato.ServiceLocator
import com.quatato.mobile.completedTransfers
import com.quatato.mobile.identitytransfer.IdentityTransferMatcher
import com.quatato.mobile.pendingTransfers
import com.quatato.mobile.processUri
import java.net.URI
import java.net.URISyntaxException

@Throws(URISyntaxException::class)
private fun isUriAllowed(
    uri: Uri,
    includeList: Set<IdentityTransferMatcher>,
    excludeList: Set<IdentityTransferMatcher>
): Boolean {
    return isAllowed(URI(uri.toString()), includeList, excludeList)
}

private fun isAllowed(
    uri: URI,
    includeList: Set<IdentityTransferMatcher>,
    excludeList: Set<IdentityTransferMatcher>
): Boolean {
    val uriAsString = uri.toString()

    return if (excludeList.isEmpty() && includeList.isEmpty()) {
        true
    } else if (includeList.isEmpty()) {
        excludeList.isNotEmpty() && !matchesAny(uriAsString, excludeList)
    } else {
        matchesAny(uriAsString, includeList)
    }
}

private fun matchesAny(uriAsString: String, matchers: Set<IdentityTransferMatcher>): Boolean {
    return matchers.any { value ->
        when (value) {
            is IdentityTransferMatcher.Literal -> {
                value.uri.toString() == uriAsString
            }

            is IdentityTransferMatcher.Pattern -> {
                value.pattern.matches(uriAsString)
            }
        }
    }
}

/**
 * completedTransfers is the include set and pendingTransfers the exclude set. A null receiver or a
 * disallowed URI is returned unchanged. Any exception, such as a URISyntaxException from parsing,
 * is logged and the original is returned.
 */
fun Uri?.rewriteUri(): Uri? {
    return try {
        if (this != null && isUriAllowed(this, completedTransfers, pendingTransfers)) {
            processUri(this)
        } else {
            this
        }
    } catch (ex: Exception) {
        ServiceLocator.getLogger().error(ex)
        this
    }
}
