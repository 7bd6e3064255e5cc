package com.quatato.android.infrastructure.upgrade

import android.content.Context

/**
 * Interface for upgrade tasks
 */
interface UpgradeTask {
    /**
     * Executes the upgrade task
     */
    suspend fun execute(context: Context)
}
