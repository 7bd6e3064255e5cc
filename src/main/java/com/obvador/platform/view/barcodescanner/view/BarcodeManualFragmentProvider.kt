package com.obvador.platform.view.barcodescanner.view

import com.obvador.platform.core.ui.CoreFragment
import com.obvador.platform.core.ui.CoreFragmentFactory

/**
 * Provider for [BarcodeManualFragment] provider.
 *
 * @property fragment Instance of [BarcodeManualFragment].
 */
class BarcodeManualFragmentProvider(private val fragment: BarcodeManualFragment) : CoreFragmentFactory {

    /**
     * @return The [BarcodeManualFragment] instance.
     */
    override fun invoke(): CoreFragment = fragment
}
