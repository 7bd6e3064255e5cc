package com.obvador.app.platform.view.search.di

import com.obvador.app.platform.view.search.ui.BarcodeScannerIcon
import com.obvador.app.platform.view.search.ui.ScannerIconRenderer
import org.koin.core.qualifier.named
import org.koin.dsl.module

val searchModule = module {
    // Unqualified singleton
    single(
    ) {
        // One shared instance serves unqualified lookups.
        BarcodeScannerIcon()  as ScannerIconRenderer
    }
    // Factory qualified with the "Platform" prefix
    factory<ScannerIconRenderer>(named("Platform" + ScannerIconRenderer::class.java.name)) { BarcodeScannerIcon() }
}
