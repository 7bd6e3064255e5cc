package com.obvador.app.platform.airship

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import com.google.firebase.messaging.FcmBroadcastProcessor
import com.obvador.app.platform.data.analytics.AnalyticsEventRepository
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousAnalyticsTracker
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.ShareActivityNameParserImpl
import com.obvador.platform.coroutines.DefaultDispatcherProvider
import com.obvador.platform.notifications.AppMessagingService
import com.obvador.platform.notifications.domain.interactor.AreNotificationsEnabledImpl
import com.obvador.platform.notifications.domain.interactor.MessagingServiceEvents
import com.obvador.platform.testing.awaitUntil
import com.urbanairship.Autopilot
import com.urbanairship.UAirship
import com.urbanairship.push.PushMessage
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push: a message that the app's messaging service receives goes through the Firebase bridge into Airship,
 * which posts it while notifications are on; the app's listener announces it and the receiver
 * that the autopilot registers tracks it as received.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushChainTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun `a pushed message is posted and tracked as received, and its token reaches Airship`() {
        val app = RuntimeEnvironment.getApplication()
        val analytics = AnalyticsEventRepository()
        val tracked = analytics.eventsStream().test()
        val messagingEvents = MessagingServiceEvents()
        startKoin {
            modules(module {
                single<MiscellaneousTracker> { MiscellaneousAnalyticsTracker(analytics, ShareActivityNameParserImpl()) }
                single { messagingEvents }
            })
        }
        // The manifest names the app's autopilot, which takes off with the push listener.
        Autopilot.automaticTakeOff(app)
        FirebaseMessageBridge(messagingEvents, app).init()
        AirshipNotificationsInitializer(AreNotificationsEnabledImpl(app), DefaultDispatcherProvider(Dispatchers.Unconfined))
            .onAirshipReady(UAirship.shared())

        // the new token and the message reach the app's messaging service (the manifest's) as Firebase hands them on
        deliver(app, Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "token-1"))
        deliver(app, Intent("com.google.android.c2dm.intent.RECEIVE").putExtra(PushMessage.EXTRA_ALERT, "The sale starts now"))
        // Airship keeps the application it took off with.
        val notifications = UAirship.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // the listener's broadcast comes from the service's thread after the post
        awaitUntil("the token reaches Airship and the message is posted and tracked") {
            UAirship.shared().pushManager.pushToken == "token-1" && shadowOf(notifications).allNotifications.isNotEmpty() && tracked.values().isNotEmpty()
        }

        val posted = shadowOf(notifications).allNotifications.map { shadowOf(it).contentText.toString() }
        assertEquals("The sale starts now", posted.last())
        assertEquals(listOf("Push Notification"), tracked.values().map { it.screen })
    }

    /** Firebase's broadcast processor starts the messaging service that the manifest names, which handles [event]. */
    private fun deliver(app: Application, event: Intent) {
        FcmBroadcastProcessor(app).process(event.addFlags(Intent.FLAG_RECEIVER_FOREGROUND))
        awaitUntil("the messaging service is started") { shadowOf(app).peekNextStartedService() != null }
        Robolectric.buildService(AppMessagingService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1)
    }
}
