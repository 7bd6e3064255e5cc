/*
 * Publishes the app's launcher shortcuts on Android 7.1 and later. installShortcuts builds one
 * ShortcutInfo for the wishlist and one for search, and hands both to ShortcutManager in a single
 * call. Each shortcut opens SplashActivity. The same ID string serves as the shortcut ID, the
 * intent action and the intent data URI.
 */
package com.obvador.app.platform.presentation.splash.view.shortcut

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import com.obvador.app.platform.R
import com.obvador.app.platform.presentation.splash.view.SplashActivity
import javax.inject.Inject

class SplashShortcutInstaller @Inject constructor(
    private val context: Context
) : ShortcutInstaller {

    /**
     * Lint's API check is silenced because the version guard sits here, while the private builders
     * it protects are only called from inside this guard.
     */
    @SuppressLint("NewApi")
    override fun installShortcuts() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)
            // Assigning dynamicShortcuts replaces every dynamic shortcut already published with
            // this two-item list. A null manager skips the step.
            shortcutManager?.dynamicShortcuts = listOf(
                buildWishlistShortcut(),
                buildSearchShortcut()
            )
        }
    }

    @SuppressLint("NewApi")
    private fun buildSearchShortcut(): ShortcutInfo {
        val searchIntent = Intent(SEARCH_SHORTCUT_ID, Uri.parse(SEARCH_SHORTCUT_ID), context, SplashActivity::class.java)
        // Clearing the task and starting a new one makes SplashActivity the root of a fresh task,
        // whatever was open before.
        searchIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        return ShortcutInfo.Builder(context, SEARCH_SHORTCUT_ID)
            .setShortLabel(context.getString(R.string.shortcut_search_short))
            .setIcon(Icon.createWithResource(context, R.drawable.shortcut_search))
            .setIntent(searchIntent)
            .build()
    }

    @SuppressLint("NewApi")
    private fun buildWishlistShortcut(): ShortcutInfo {
        val wishlistIntent = Intent(WISHLIST_SHORTCUT_ID, Uri.parse(WISHLIST_SHORTCUT_ID), context, SplashActivity::class.java)
        wishlistIntent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        return ShortcutInfo.Builder(context, WISHLIST_SHORTCUT_ID)
            .setShortLabel(context.getString(R.string.shortcut_wishlist_short))
            .setIcon(Icon.createWithResource(context, R.drawable.shortcut_wishlist))
            .setIntent(wishlistIntent)
            .build()
    }

    private companion object {
        /**
         * This value is also passed to Uri.parse. "products/search" has no scheme, so it parses as
         * a relative path URI.
         */
        const val SEARCH_SHORTCUT_ID = "products/search"
        const val WISHLIST_SHORTCUT_ID = "wishlist"
    }
}
