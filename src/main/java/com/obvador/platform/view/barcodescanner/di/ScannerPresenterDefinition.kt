/*
 * Builds a new DefaultBarcodeUiEventHandler for each BarcodeUiEventHandler lookup, reading neither
 * the scope nor any passed parameters; both keys register it as a factory.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.platform.view.barcodescanner.ui.BarcodeUiEventHandler
import com.obvador.platform.view.barcodescanner.ui.DefaultBarcodeUiEventHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScannerPresenterDefinition : (Scope, ParametersHolder) -> BarcodeUiEventHandler {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BarcodeUiEventHandler {
        return DefaultBarcodeUiEventHandler()
    }
}
