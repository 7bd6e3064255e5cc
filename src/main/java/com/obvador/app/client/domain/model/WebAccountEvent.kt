package com.obvador.app.client.domain.model

import com.obvador.platform.poqresult.PoqError

/**
 * What the registration web page tells the app through its JavaScript bridge.
 */
sealed class WebAccountEvent {

    object Continue : WebAccountEvent()

    data class Registered(val email: String) : WebAccountEvent()

    data class Error(val error: PoqError) : WebAccountEvent()

    object Finish : WebAccountEvent()
}
