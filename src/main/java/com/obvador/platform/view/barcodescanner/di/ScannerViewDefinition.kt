/*
 * Builds the BarcodeManualScreen around a CoreFragmentFactory that the caller must pass as the
 * first Koin parameter.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.view.barcodescanner.view.BarcodeManualScreen
import com.obvador.platform.view.barcodescanner.view.PoqBarcodeManualFragmentDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScannerViewDefinition : (Scope, ParametersHolder) -> BarcodeManualScreen {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BarcodeManualScreen {
        // Destructuring reads the first parameter, so a lookup made without parametersOf carrying
        // the factory throws here.
        val (coreFragmentFactory: CoreFragmentFactory) = parametersHolder
        return PoqBarcodeManualFragmentDelegate(coreFragmentFactory)
    }
}
