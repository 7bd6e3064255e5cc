/*
 * Renders a button label by resolving the registered PoqButtonTextApi from Koin on each call and
 * passing it the label, disabled flag and text style unchanged.
 */
package com.obvador.platform.core.ui.compose.button

import androidx.compose.runtime.Composable
import com.obvador.platform.appstyle.domain.model.button.PoqAppStyleButtonText
import org.koin.java.KoinJavaComponent

@Composable
fun PoqButtonText(label: String, isDisabled: Boolean, appStyleButtonText: PoqAppStyleButtonText) {
    KoinJavaComponent.getKoin().get<PoqButtonTextApi>()
        .Render(label = label, isDisabled, appStyleButtonText = appStyleButtonText)
}
