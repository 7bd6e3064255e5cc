package com.obvador.platform.component.barcode.domain.analytics

/**
 * How a barcode reached the app: scanned with the camera or typed in.
 */
enum class ScanType {
    SCAN,
    MANUAL
}
