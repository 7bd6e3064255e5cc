/*
 * Registers barcode-scanner icon renderers with Koin: one unqualified singleton, plus a factory
 * under a qualifier made from "Platform" and the class name.
 */
package com.obvador.app.platform.view.search.di

import com.obvador.app.platform.view.search.ui.PoqBarcodeScannerIcon
import com.obvador.app.platform.view.search.ui.ScannerIconRenderer
import org.koin.core.qualifier.named
import org.koin.dsl.module

val searchModule = module {
    // Unqualified singleton
    single(
    ) {
        PoqBarcodeScannerIcon() as ScannerIconRenderer
    }
    // Factory qualified with the "Platform" prefix
    factory<ScannerIconRenderer>(named("Platform" + ScannerIconRenderer::class.java.name)) { PoqBarcodeScannerIcon() }
}
