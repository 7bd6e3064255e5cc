package com.obvador.platform.view.content.links

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * The link that opened the app, kept across the splash screen's instances until it has been
 * handed on; null when there is none.
 */
object DeepLinkHolder {

    var result: PoqResult<String, PoqError>? = null
}
