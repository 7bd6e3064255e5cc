/*
 * Assembles the BarcodeScannerViewModel from four collaborators resolved from the Koin scope plus
 * a logged-in flag read from app settings through the Android context, and passes them in that
 * order to PoqBarcodeScannerViewModel.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.app.platform.domain.repository.ProductRepository
import com.obvador.app.platform.util.AppSettingsHolder
import com.obvador.platform.component.barcode.domain.analytics.BarcodeScanTracker
import com.obvador.platform.component.barcode.domain.interactor.BarcodeInteractor
import com.obvador.platform.view.account.inputform.validator.StringValidator
import com.obvador.platform.view.barcodescanner.BuildConfig
import com.obvador.platform.view.barcodescanner.viewmodel.BarcodeScannerViewModel
import com.obvador.platform.view.barcodescanner.viewmodel.PoqBarcodeScannerViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ScannerViewModelDefinition : (Scope, ParametersHolder) -> BarcodeScannerViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): BarcodeScannerViewModel {

        // Each get throws when its type has no definition, so all four types must be registered by
        // the other modules.
        val productRepository = scope.get<ProductRepository>()
        val barcodeInteractor = scope.get<BarcodeInteractor>()
        // The flag is read once, when the view model is built, and handed over as a plain Boolean,
        // so that instance never sees a later change to the setting. androidContext throws unless
        // Koin was started with an Android context.
        val loggedIn = AppSettingsHolder.default
            .getBoolean(scope.androidContext(), BuildConfig.FLAVOR_LOGGED_IN)
        val stringValidator = scope.get<StringValidator>()
        val barcodeScanTracker = scope.get<BarcodeScanTracker>()

        return PoqBarcodeScannerViewModel(
            productRepository,
            barcodeInteractor,
            loggedIn,
            stringValidator,
            barcodeScanTracker
        )
    }
}
