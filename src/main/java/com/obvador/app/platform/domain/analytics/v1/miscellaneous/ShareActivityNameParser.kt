/*
 * Maps a share target's component string to a readable name for analytics payloads.
 */
package com.obvador.app.platform.domain.analytics.v1.miscellaneous

interface ShareActivityNameParser {

    fun parse(chosenComponent: String): String
}
