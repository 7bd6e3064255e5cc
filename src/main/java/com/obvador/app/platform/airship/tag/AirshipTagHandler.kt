/*
 * Declares one entry point that applies an Airship tag change.
 */
package com.obvador.app.platform.airship.tag

interface AirshipTagHandler {

    fun handleTagEvent(event: AirshipTag)
}
