@file:JvmName("MobileSdk")
@file:JvmMultifileClass

package com.quatato.mobile

import android.net.Uri
import com.quatato.ServiceLocator

/**
 * Gives an outbound link the visitor's identity, as the identity transfer service writes it; the
 * link stays as it is when there is no service.
 */
fun processUri(uri: Uri): Uri = ServiceLocator.getIdentityTransferManager()?.transformUri(uri) ?: uri
