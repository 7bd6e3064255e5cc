package com.quatato.android.infrastructure.upgrade

import android.content.Context

/**
 * Central point for holding a list of upgrade tasks and triggering them.
 */
object UpgradesList : UpgradeTask {

    override suspend fun execute(context: Context) {
        // Tasks run in list order, each finishing before the next starts.
        listOf(
            PushTokenUpgrade()
        )
            .forEach { it.execute(context) }
    }
}
