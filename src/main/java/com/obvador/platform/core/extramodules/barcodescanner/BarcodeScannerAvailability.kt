package com.obvador.platform.core.extramodules.barcodescanner

import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.error.NoBeanDefFoundException

/**
 * Checks whether a [BarcodeScannerLifecycle] is registered in Koin.
 *
 * @return `true` when the scanner components are available, `false` otherwise.
 */
fun KoinComponent.isBarcodeScannerAvailable(): Boolean = try {
    // Availability is judged by resolving the lifecycle. The resolved instance is discarded.
    get<BarcodeScannerLifecycle>()
    true
} catch (exception: NoBeanDefFoundException) {
    // Only the caught type maps to false. Other exceptions propagate.
    false
}
