/*
 * Declares a startup step that the caller runs by invoking the object.
 */
package com.obvador.app.platform.airship.tag

interface AirshipInitAction {

    operator fun invoke()
}
