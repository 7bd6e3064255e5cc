/*
 * Koin definition for BarcodeScannerLifecycle that builds a new BarcodeNavigator on each call,
 * taking nothing from the scope or parameters; both of its registrations are factories.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerLifecycle
import com.obvador.platform.view.barcodescanner.navigator.BarcodeNavigator
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScannerNavigatorDefinition :
    (Scope, ParametersHolder) -> BarcodeScannerLifecycle {
    override fun invoke(
        scope: Scope,
        parametersHolder: ParametersHolder
    ): BarcodeScannerLifecycle {
        return BarcodeNavigator()
    }
}
