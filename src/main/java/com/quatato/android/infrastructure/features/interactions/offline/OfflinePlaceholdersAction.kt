package com.quatato.android.infrastructure.features.interactions.offline

/**
 * The outcome of giving the offline requests kept before configuration their site and host.
 */
sealed class OfflinePlaceholdersAction {
    object Updated : OfflinePlaceholdersAction()

    data class Failed(val exception: Throwable?) : OfflinePlaceholdersAction()
}
