package com.obvador.platform.view.content.links

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult

/**
 * Keeps the link the app was opened with until the splash screen has handled it, across splash
 * instances.
 */
object DeepLinkHolder {

    var result: PoqResult<String, PoqError>? = null
}
