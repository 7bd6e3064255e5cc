/*
 * Receives the ready UAirship; a fun interface, so lambdas can implement it.
 */
package com.obvador.app.platform.airship

import com.urbanairship.UAirship

fun interface AirshipReadyListener {

    fun onAirshipReady(airship: UAirship)
}
