/*
 * Koin definition that ignores its scope and parameters and returns a new
 * DefaultBarcodeOptionsProvider; it is registered only as a factory, so every lookup gets its own
 * instance.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.platform.view.barcodescanner.format.BarcodeOptionsProvider
import com.obvador.platform.view.barcodescanner.format.DefaultBarcodeOptionsProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScanFormatDefinition : (Scope, ParametersHolder) -> BarcodeOptionsProvider {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BarcodeOptionsProvider {
        return DefaultBarcodeOptionsProvider()
    }
}
