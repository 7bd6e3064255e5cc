package com.obvador.platform.notifications.domain.interactor

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * The events of the app's messaging service: each new messaging token and the data of each
 * message received. Listeners get the events that arrive after they subscribe.
 */
class MessagingServiceEvents {

    private val tokens = PublishSubject.create<String>()
    private val messages = PublishSubject.create<Map<String, String>>()

    fun onNewToken(token: String) = tokens.onNext(token)

    fun onMessageReceived(data: Map<String, String>) = messages.onNext(data)

    fun tokenUpdates(): Observable<String> = tokens.hide()

    fun messages(): Observable<Map<String, String>> = messages.hide()
}
