/*
 * Fills the scanner's Koin module with eight interface types, each registered twice with the same
 * definition object: once unqualified and once under a class-name qualifier, so either key yields
 * the same implementation class. Six types are factories under both keys and build a new instance
 * on each lookup. BarcodeScannerView and BarcodeManualView are singles when unqualified but
 * factories when qualified. The two screen types need a CoreFragmentFactory passed at lookup time.
 */
package com.obvador.platform.view.barcodescanner.di

import com.obvador.platform.core.extramodules.barcodescanner.BarcodeScannerLifecycle
import com.obvador.platform.view.barcodescanner.format.BarcodeOptionsProvider
import com.obvador.platform.view.barcodescanner.ui.BarcodeManualView
import com.obvador.platform.view.barcodescanner.ui.BarcodeScannerView
import com.obvador.platform.view.barcodescanner.ui.BarcodeUiEventHandler
import com.obvador.platform.view.barcodescanner.view.BarcodeManualScreen
import com.obvador.platform.view.barcodescanner.view.BarcodeScannerScreen
import com.obvador.platform.view.barcodescanner.viewmodel.BarcodeScannerViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Passed to module() as its declaration, so Koin calls invoke once on the new Module while
 * building it.
 */
internal object BarcodeScannerModuleConfig : Function1<Module, Unit> {
    // Each type is registered without a qualifier and again under a "Platform"-prefixed qualifier.
    override fun invoke(module: Module) {
        // The wrapping lists are thrown away. Each factory or single call registers its definition
        // on the module as a side effect. The qualifier is "Platform" followed directly by the
        // fully qualified class name. For example, "Platform" plus
        // "com.obvador.platform.view.barcodescanner.view.BarcodeManualScreen" gives
        // "Platformcom.obvador.platform.view.barcodescanner.view.BarcodeManualScreen".
        listOf(
            module.factory<BarcodeManualScreen>(definition = ScannerViewDefinition),
            module.factory<BarcodeManualScreen>(
                named("Platform" + BarcodeManualScreen::class.java.name),
                ScannerViewDefinition
            )
        )

        // Like BarcodeManualScreen above, BarcodeScannerScreen must be requested with a
        // CoreFragmentFactory parameter, because its definition destructures one from the
        // parameters.
        listOf(
            module.factory<BarcodeScannerScreen>(definition = ScannerViewImplDefinition),
            module.factory<BarcodeScannerScreen>(
                named("Platform" + BarcodeScannerScreen::class.java.name),
                ScannerViewImplDefinition
            )
        )

        listOf(
            module.factory<BarcodeOptionsProvider>(definition = ScanFormatDefinition),
            module.factory<BarcodeOptionsProvider>(
                named("Platform" + BarcodeOptionsProvider::class.java.name),
                ScanFormatDefinition
            )
        )

        listOf(
            module.factory<BarcodeUiEventHandler>(definition = ScannerPresenterDefinition),
            module.factory<BarcodeUiEventHandler>(
                named("Platform" + BarcodeUiEventHandler::class.java.name),
                ScannerPresenterDefinition
            )
        )

        // Each lookup builds a new view model, and its definition resolves four dependencies from
        // the scope and reads a setting every time.
        listOf(
            module.factory<BarcodeScannerViewModel>(definition = ScannerViewModelDefinition),
            module.factory<BarcodeScannerViewModel>(
                named("Platform" + BarcodeScannerViewModel::class.java.name),
                ScannerViewModelDefinition
            )
        )

        // Unqualified lookups share one PoqBarcodeScannerScreen for the life of the Koin
        // application, while the qualified key builds a new one per lookup, so the two keys never
        // hand back the same instance.
        listOf(
            module.single<BarcodeScannerView>(definition = ScannerStateDefinition),
            module.factory<BarcodeScannerView>(
                named("Platform" + BarcodeScannerView::class.java.name),
                ScannerStateDefinition
            )
        )

        // The split is the same as above, and the single also keeps the mapper it resolved when
        // first created.
        listOf(
            module.single<BarcodeManualView>(definition = ScannerUiDefinition),
            module.factory<BarcodeManualView>(
                named("Platform" + BarcodeManualView::class.java.name),
                ScannerUiDefinition
            )
        )

        // Under either key, each lookup yields a new BarcodeNavigator.
        listOf(
            module.factory<BarcodeScannerLifecycle>(definition = ScannerNavigatorDefinition),
            module.factory<BarcodeScannerLifecycle>(
                named("Platform" + BarcodeScannerLifecycle::class.java.name),
                ScannerNavigatorDefinition
            )
        )
    }
}
