/*
 * Supplies Koin injection parameters: each call resolves the host view's context to its
 * FragmentActivity and passes it as the only parameter.
 */
package com.obvador.app.client.view.banners.ui

import com.obvador.platform.core.ui.requireFragmentActivity
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

class BannerParametersFactory(private val hostView: QuatatoBannerView) : Function0<ParametersHolder> {

    override fun invoke(): ParametersHolder {
        return parametersOf(hostView.context.requireFragmentActivity())
    }
}
