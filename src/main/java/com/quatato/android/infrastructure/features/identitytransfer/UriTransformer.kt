/*
 * Single-method interface mapping a nullable Uri to a nullable Uri.
 */
package com.quatato.android.infrastructure.features.identitytransfer

import android.net.Uri

fun interface UriTransformer {
    fun transformUri(uri: Uri?): Uri?
}
