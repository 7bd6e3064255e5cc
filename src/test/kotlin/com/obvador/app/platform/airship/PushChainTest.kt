package com.obvador.app.platform.airship

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.obvador.app.platform.data.analytics.AnalyticsEventRepository
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousAnalyticsTracker
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.MiscellaneousTracker
import com.obvador.app.platform.domain.analytics.v1.miscellaneous.ShareActivityNameParserImpl
import com.obvador.platform.coroutines.DefaultDispatcherProvider
import com.obvador.platform.notifications.domain.interactor.AreNotificationsEnabledImpl
import com.obvador.platform.notifications.domain.interactor.MessagingServiceEvents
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Push (S11): a message from the messaging service goes through the Firebase bridge into Airship,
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
        startKoin {
            modules(module {
                single<MiscellaneousTracker> { MiscellaneousAnalyticsTracker(analytics, ShareActivityNameParserImpl()) }
            })
        }
        // The manifest names the app's autopilot, which takes off with the push listener.
        Autopilot.automaticTakeOff(app)
        val messagingEvents = MessagingServiceEvents()
        FirebaseMessageBridge(messagingEvents, app).init()
        AirshipNotificationsInitializer(AreNotificationsEnabledImpl(app), DefaultDispatcherProvider(Dispatchers.Unconfined))
            .onAirshipReady(UAirship.shared())

        messagingEvents.onNewToken("token-1")
        messagingEvents.onMessageReceived(mapOf(PushMessage.EXTRA_ALERT to "The sale starts now"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("token-1", UAirship.shared().pushManager.pushToken)
        // Airship keeps the application it took off with.
        val notifications = UAirship.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(notifications).allNotifications.map { shadowOf(it).contentText.toString() }
        assertEquals("The sale starts now", posted.last())
        assertEquals(listOf("Push Notification"), tracked.values().map { it.screen })
    }
}
