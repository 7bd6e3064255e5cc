/*
 * Creates a PoqBarcodeScannerScreen as the BarcodeScannerView; the unqualified binding is a
 * single, so that key runs this once, while the qualified key runs it on every lookup.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.platform.view.barcodescanner.ui.BarcodeScannerView
import com.obvador.platform.view.barcodescanner.ui.PoqBarcodeScannerScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScannerStateDefinition : (Scope, ParametersHolder) -> BarcodeScannerView {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BarcodeScannerView {
        return PoqBarcodeScannerScreen()
    }
}
