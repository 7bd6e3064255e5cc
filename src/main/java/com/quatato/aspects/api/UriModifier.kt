package com.quatato.aspects.api

import android.content.Context
import android.net.Uri
import com.quatato.android.infrastructure.features.identitytransfer.rewriteUri

/**
 * Rewrites an outbound link the app opens so that it carries the visitor's identity, where the
 * identity transfer rules allow it.
 */
class UriModifier {
    fun modifyUri(context: Context, uri: Uri?): Uri? = uri.rewriteUri()
}
