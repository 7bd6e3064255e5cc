/*
 * Registers a factory so each request for BarcodeOptionsProvider gets a new
 * BarcodeScannerOptionsProvider.
 */
package com.obvador.app.client.di.module.barcodescanner

import com.obvador.app.client.presentation.search.barcodescanner.format.BarcodeScannerOptionsProvider
import com.obvador.platform.view.barcodescanner.format.BarcodeOptionsProvider
import org.koin.dsl.module

val barcodeScannerModule = module {
    factory<BarcodeOptionsProvider> { BarcodeScannerOptionsProvider() }
}
