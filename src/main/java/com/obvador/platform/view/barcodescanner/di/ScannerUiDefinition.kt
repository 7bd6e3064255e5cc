/*
 * Supplies the BarcodeManualView in two steps: it resolves a String-to-PoqError Mapper from the
 * current scope under a name that PlatformKoinModule provides, then passes it into a new
 * PoqBarcodeManualScreen.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.app.platform.di.PlatformKoinModule
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.barcodescanner.ui.BarcodeManualView
import com.obvador.platform.view.barcodescanner.ui.PoqBarcodeManualScreen
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object ScannerUiDefinition : (Scope, ParametersHolder) -> BarcodeManualView {
    private fun getMapper(scope: Scope): Mapper<String, PoqError> {
        val mapperName = PlatformKoinModule.getMapperClassName()
        val qualifier = named(mapperName)
        // When nothing is registered under that name, scope.get throws and the manual view cannot
        // be built.
        return scope.get(qualifier = qualifier)
    }

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BarcodeManualView {
        val mapper = getMapper(scope)
        return PoqBarcodeManualScreen(mapper)
    }
}
