/*
 * Holds one process-wide state flow for the latest deep link result, null until something sets it.
 */
package com.obvador.platform.view.content.links

import com.obvador.platform.component.links.domain.model.DeepLink
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import kotlinx.coroutines.flow.MutableStateFlow

object LinkResultHolder {

    val resultState = MutableStateFlow<PoqResult<DeepLink, PoqError>?>(null)
}
