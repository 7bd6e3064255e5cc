package com.obvador.app.client.di.module.search

import com.obvador.app.client.presentation.search.view.ui.ClientBarcodeScannerIcon
import com.obvador.app.platform.view.search.ui.ScannerIconRenderer
import org.koin.dsl.module

/**
 * Koin module that provides search-related dependencies to the client app.
 */
val searchModule = module {

    // Registered as a singleton, so every consumer shares one ClientBarcodeScannerIcon instance.
    single<ScannerIconRenderer> {
        ClientBarcodeScannerIcon()
    }
}
