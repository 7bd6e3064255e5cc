/*
 * Starts the Quatato SDK with the application context and sends its site, credential, user, host
 * and mode configuration. It then sends a codeless configuration that disables outbound link
 * tracking.
 */
package com.obvador.app.client.quatato

import android.content.Context
import com.store.liverpoolfc.R
import com.quatato.android.infrastructure.initialization.initialize
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.mobile.createAndSendCodeless
import com.quatato.mobile.createAndSendConfiguration
import java.net.URI

class QuatatoConfigurator(private val context: Context) {

    fun configure() {
        // Runs in the initializer callback before the tracker starts, so the SDK is started and
        // configured before anything is sent.
        initialize(context)
        createAndSendConfiguration {
            // The site key and host come from string resources.
            withSiteKey(context.getString(R.string.quatato_site_key))
            withApiKey("<API_KEY>")
            withSharedSecret("<SHARED_SECRET>")
            withUserId("api@shop.example")
            // The host string must parse as a URI; otherwise the constructor throws and configure
            // stops before the codeless step.
            withThinstanceUri(URI(context.getString(R.string.quatato_host)))
            withUri(URI("android://shop.example"))
            withMode(ConfigurationMode.USER)
        }

        createAndSendCodeless {
            withOutboundLinkTrackingDisabled(true)
        }
    }
}
