/*
 * Exposes identity-transfer helpers: a lazily created DeepLinkHandler, URI resolution through the
 * identity transfer manager, and snapshots of module-level sets of pending and completed
 * transfers, each read under its own read-write lock. The functions check whether the SDK is
 * disabled; if it is, they log an error and return null or an empty set. The session store makes
 * this check only once, on first access.
 */
@file:JvmName("MobileSdk")
@file:JvmMultifileClass

package com.quatato.mobile

import android.net.Uri
import com.quatato.DeepLinkHandler
import com.quatato.ServiceLocator
import com.quatato.mobile.identitytransfer.IdentityTransferMatcher as IdentityTransfer
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read

/**
 * The lazy block runs only once. If the SDK is disabled at first access, or the constructor
 * throws, the cached null is returned by every later call.
 */
private val sessionStore by lazy {
    var handler: DeepLinkHandler? = null
    try {
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
        } else {
            handler = DeepLinkHandler()
        }
    } catch (e: Throwable) {
        ServiceLocator.getLogger().error(e)
    }
    handler
}
private val completedLock = ReentrantReadWriteLock()
private val pendingLock = ReentrantReadWriteLock()
@get:JvmName("completedTransferSet")
internal val completedTransfers = mutableSetOf<IdentityTransfer>()
@get:JvmName("pendingTransferSet")
internal val pendingTransfers = mutableSetOf<IdentityTransfer>()

fun Uri?.resolveUri(): Uri? {
    var resolved: Uri? = null
    try {
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
        } else {
            // With no identity transfer manager, the call chain yields null, so null is returned
            // rather than the input URI.
            resolved = ServiceLocator.getIdentityTransferManager()?.transformUri(this)
        }
    } catch (e: Throwable) {
        try {
            ServiceLocator.getLogger().error(e)
        } catch (e1: Exception) {
            // The original URI is only returned when logging the failure fails too.
            ServiceLocator.getLogger().error(e1)
            return this
        }
    }
    return resolved
}

fun getSessionStore(): DeepLinkHandler? = sessionStore

fun getPendingTransfers(): Set<IdentityTransfer> {
    var transfers: Set<IdentityTransfer>? = null
    try {
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
        } else {
            // toSet copies the shared set while the read lock is held, so the returned set does
            // not change if pendingTransfers is modified later.
            transfers = pendingLock.read { pendingTransfers.toSet() }
        }
    } catch (e: Throwable) {
        ServiceLocator.getLogger().error(e)
    }
    return transfers ?: emptySet()
}

fun getCompletedTransfers(): Set<IdentityTransfer> {
    var transfers: Set<IdentityTransfer>? = null
    try {
        if (ServiceLocator.isDisabled()) {
            ServiceLocator.getLogger().error(message = DisabledStateMessage)
        } else {
            // Same snapshot approach as for pending transfers, using the completed set under its
            // own lock.
            transfers = completedLock.read { completedTransfers.toSet() }
        }
    } catch (e: Throwable) {
        ServiceLocator.getLogger().error(e)
    }
    return transfers ?: emptySet()
}
