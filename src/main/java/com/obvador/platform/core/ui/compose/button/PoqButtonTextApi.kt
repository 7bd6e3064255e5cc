/*
 * Defines the Koin-resolvable contract for drawing a button label, so callers depend on this
 * interface rather than on one implementation.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.runtime.Composable
import com.obvador.platform.appstyle.domain.model.button.PoqAppStyleButtonText
import com.obvador.platform.core.ui.compose.KoinAware

interface PoqButtonTextApi : KoinAware {
    @Composable
    fun Render(label: String, isDisabled: Boolean, appStyleButtonText: PoqAppStyleButtonText)
}
