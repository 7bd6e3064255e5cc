/*
 * Empties the app-event storage by delegating to the injected repository; nothing is returned to
 * the caller.
 */
package com.obvador.app.client.domain.interactor.appevent

import com.obvador.app.client.domain.repository.AppEventRepository

import javax.inject.Inject

class ClearAppEvents @Inject constructor(
    private val appEventRepository: AppEventRepository
) {
    fun clear() {
        appEventRepository.clearStorage()
    }
}
