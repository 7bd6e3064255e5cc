package com.obvador.app.platform.airship.tag

/**
 * Whether a tag is put on the Airship channel or taken off it.
 */
enum class TagAction {
    ADD,
    REMOVE
}
