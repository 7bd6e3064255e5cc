package com.obvador.app.client.domain.interactor.appevent

/**
 * The name the splash module gives to [ClearAppEvents].
 */
typealias AppEventCleaner = ClearAppEvents
