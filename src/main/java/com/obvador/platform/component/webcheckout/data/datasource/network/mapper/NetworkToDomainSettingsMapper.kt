/*
 * Copies the checkout CSS and JavaScript from the network settings into the domain settings,
 * accepting a null source.
 */
package com.obvador.platform.component.webcheckout.data.datasource.network.mapper

import com.obvador.app.platform.mapper.ListMapper2
import com.obvador.platform.component.webcheckout.data.datasource.network.model.NetworkWebCheckoutSettings
import com.obvador.platform.component.webcheckout.domain.model.WebCheckoutSettings

/**
 * Maps a [NetworkWebCheckoutSettings] to a [WebCheckoutSettings].
 */
internal class NetworkToDomainSettingsMapper : ListMapper2<WebCheckoutSettings, NetworkWebCheckoutSettings?> {

    override fun map(origin: NetworkWebCheckoutSettings?): WebCheckoutSettings {
        // A null origin still yields a WebCheckoutSettings object with both fields null, so this
        // mapper never returns null.
        return WebCheckoutSettings(
            origin?.checkoutCSS,
            origin?.checkoutJavaScript
        )
    }
}
