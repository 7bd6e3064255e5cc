package com.obvador.platform.view.barcodescanner.view

import com.obvador.platform.core.ui.CoreFragment
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Fragment for barcode scanner manual section.
 */
open class BarcodeManualFragment : CoreFragment() {

    /**
     * [BarcodeManualScreen] instance for lifecycle management.
     */
    override val delegate: BarcodeManualScreen by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        // Resolved once, on first access. The provider hands the screen this same fragment
        // instance.
        get<BarcodeManualScreen> { parametersOf(BarcodeManualFragmentProvider(this)) }
    }
}
