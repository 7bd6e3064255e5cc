package com.obvador.platform.component.barcode.domain.di

import com.obvador.platform.component.barcode.domain.analytics.BarcodeScanTracker
import com.obvador.platform.component.barcode.domain.analytics.BarcodeScanTrackerImpl
import com.obvador.platform.component.barcode.domain.interactor.BarcodeInteractor
import com.obvador.platform.component.barcode.domain.interactor.BarcodeInteractorImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin DI module for the barcode component.
 *
 * Each definition is registered unqualified and under a "Platform"-prefixed name.
 */
object BarcodeDiModule {

    private val module = module {

    // Each definition is registered twice: unqualified, and under "Platform" plus the interface's
    // full class name, e.g.
    // "Platformcom.obvador.platform.component.barcode.domain.interactor.BarcodeInteractor". Keep
    // both in step. Each lookup builds a new instance.
    factory<BarcodeInteractor> {
        BarcodeInteractorImpl(barcodeRepository = get(), getCurrentCountryConfig = get())
    }
    factory<BarcodeInteractor>(named("Platform" + BarcodeInteractor::class.java.name)) {
        BarcodeInteractorImpl(barcodeRepository = get(), getCurrentCountryConfig = get())
    }

    factory<BarcodeScanTracker> {
        BarcodeScanTrackerImpl(analytics = get())
    }
    factory<BarcodeScanTracker>(named("Platform" + BarcodeScanTracker::class.java.name)) {
        BarcodeScanTrackerImpl(analytics = get())
    }
}

    fun getModule() = module
}
