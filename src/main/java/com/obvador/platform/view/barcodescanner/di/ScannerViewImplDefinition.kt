/*
 * Builds the BarcodeScannerScreen around a CoreFragmentFactory that the caller must pass as the
 * first Koin parameter.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.platform.core.ui.CoreFragmentFactory
import com.obvador.platform.view.barcodescanner.view.BarcodeScannerScreen
import com.obvador.platform.view.barcodescanner.view.PoqBarcodeScannerFragmentDelegate
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScannerViewImplDefinition : (Scope, ParametersHolder) -> BarcodeScannerScreen {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BarcodeScannerScreen {
        // Destructuring reads the first parameter, so a lookup made without parametersOf carrying
        // the factory throws here.
        val (coreFragmentFactory: CoreFragmentFactory) = parametersHolder
        return PoqBarcodeScannerFragmentDelegate(coreFragmentFactory)
    }
}
