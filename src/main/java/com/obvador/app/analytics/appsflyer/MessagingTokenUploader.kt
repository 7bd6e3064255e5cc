/*
 * On init, listens for messaging token updates and passes each new token to AppsFlyer as its
 * uninstall-tracking token, using the application context.
 */
package com.obvador.app.analytics.appsflyer

import android.annotation.SuppressLint
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.obvador.platform.notifications.domain.interactor.MessagingServiceEvents

/**
 * Sends tokens to Appsflyer
 */
class MessagingTokenUploader(
    private val messagingServiceEvents: MessagingServiceEvents,
    private val applicationContext: Context
) : AppsflyerLifecycle {

    /**
     * The returned subscription is not kept, and the annotation silences the lint check for the
     * unused result.
     */
    @SuppressLint("CheckResult")
    override fun init() {
        messagingServiceEvents
            .tokenUpdates()
            .subscribe {
                AppsFlyerLib.getInstance().updateServerUninstallToken(applicationContext, it)
            }
    }
}
