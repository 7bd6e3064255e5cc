package com.obvador.app.client.quatato

import android.content.Context
import com.store.liverpoolfc.R
import com.quatato.mobile.oneConfigure
import com.quatato.mobile.oneConfigureCodelessInteractionTracking
import java.net.URI

class QuatatoConfigurator(private val context: Context) {

    fun configure() {
        // Runs in the initializer callback before the tracker starts, so the SDK is configured
        // before anything is sent.
        oneConfigure {
            f(context.getString(R.string.quatato_site_key))
            b("<API_KEY>")
            e("<SHARED_SECRET>")
            h("api@shop.example")
            c(URI("https://eu2.quatato.com"))
            g(URI("android://shop.example"))
            d(com.quatato.mobile.configuration.c.USER)
        }

        oneConfigureCodelessInteractionTracking {
            b(true)
        }
    }
}
