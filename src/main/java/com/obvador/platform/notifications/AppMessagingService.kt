package com.obvador.platform.notifications

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.obvador.platform.notifications.domain.interactor.MessagingServiceEvents
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * The app's messaging service: hands each new messaging token and the data of each message received to
 * [MessagingServiceEvents], whose listeners pass them on (to Airship and AppsFlyer).
 */
class AppMessagingService : FirebaseMessagingService(), KoinComponent {

    private val messagingServiceEvents: MessagingServiceEvents by inject()

    override fun onNewToken(token: String) {
        messagingServiceEvents.onNewToken(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        messagingServiceEvents.onMessageReceived(message.data)
    }
}
