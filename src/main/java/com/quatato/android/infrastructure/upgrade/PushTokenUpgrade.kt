/*
 * Deletes three obsolete keys from the quatato_sdk shared preferences as an upgrade step and logs
 * each removal. Errors are caught and logged rather than thrown, and a completion message is
 * logged in either case.
 */
package com.quatato.android.infrastructure.upgrade

import android.annotation.SuppressLint
import android.content.Context
import com.quatato.ServiceLocator

/**
 * Removes push token related preferences that are no longer used
 */
class PushTokenUpgrade : UpgradeTask {

    /**
     * Removes preferences keys no longer used
     *
     * Uses commit so the keys are written out before this returns.
     */
    @SuppressLint("ApplySharedPref")
    override suspend fun execute(context: Context) {
        val logger = ServiceLocator.getLogger()
        try {
            logger.debug(message = { "Begin upgrade push token removal." })
            context
                .getSharedPreferences("quatato_sdk", Context.MODE_PRIVATE)
                .apply {
                    // If none of the keys exist, no editor is opened and nothing is written.
                    if (
                        contains("messaging_enabled") ||
                        contains("push_token_sent") ||
                        contains("push_token")
                    ) {
                        // A single editor collects every removal, so all of them are saved by one
                        // commit.
                        val editor = edit()
                        if (contains("messaging_enabled")) {
                            logger.debug(message = { "Messaging Enabled Preferences found. Removing." })
                            editor.remove("messaging_enabled")
                        }
                        if (contains("push_token_sent")) {
                            logger.debug(message = { "Push Token Sent Preferences found. Removing." })
                            editor.remove("push_token_sent")
                        }
                        if (contains("push_token")) {
                            logger.debug(message = { "Push Token Preferences found. Removing." })
                            editor.remove("push_token")
                        }
                        // commit blocks until the write finishes, so the removals are stored
                        // before execute returns.
                        editor.commit()
                    }
                }
        } catch (throwable: Throwable) {
            // Any Throwable is logged here instead of reaching the caller, so UpgradesList goes on
            // to any later tasks.
            logger.error(throwable, { "Upgrade push token removal error: ${throwable.message}" })
        } finally {
            // Runs after both success and failure.
            logger.debug(message = { "Completed upgrade push token removal." })
        }
    }
}
