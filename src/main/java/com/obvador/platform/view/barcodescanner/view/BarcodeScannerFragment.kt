/*
 * Supplies the barcode search fragment's lifecycle delegate, resolved from Koin once on first
 * access.
 */
package com.obvador.platform.view.barcodescanner.view

import com.obvador.platform.core.ui.CoreFragment
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Fragment for barcode search.
 */
open class BarcodeScannerFragment : CoreFragment() {

    /**
     * [BarcodeScannerScreen] instance for lifecycle management.
     */
    override val delegate: BarcodeScannerScreen by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Passing this fragment wrapped in a provider lets the resolved screen reach the fragment
        // hosting it.
        get<BarcodeScannerScreen> { parametersOf(BarcodeScannerFragmentProvider(this)) }
    }
}
