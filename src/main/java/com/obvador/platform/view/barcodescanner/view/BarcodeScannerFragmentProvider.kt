package com.obvador.platform.view.barcodescanner.view

import com.obvador.platform.core.ui.CoreFragment
import com.obvador.platform.core.ui.CoreFragmentFactory

/**
 * Provider for [BarcodeScannerFragment] provider.
 *
 * @property fragment Instance of [BarcodeScannerFragment].
 */
class BarcodeScannerFragmentProvider(private val fragment: BarcodeScannerFragment) : CoreFragmentFactory {

    /**
     * @return The [BarcodeScannerFragment] instance.
     */
    override fun invoke(): CoreFragment = fragment
}
