package com.obvador.platform.view.checkout.webcheckout.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.platform.core.ui.CoreActivity

/**
 * The web checkout screen: it holds the [PoqWebCheckoutFragment].
 */
open class WebCheckoutActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PoqWebCheckoutFragment())
                .commit()
        }
    }

    companion object {

        /**
         * Creates the [Intent] that starts [WebCheckoutActivity].
         */
        fun createIntent(context: Context) = Intent(context, WebCheckoutActivity::class.java)

        /**
         * The same [Intent] as [createIntent], under the name the client's navigator uses.
         */
        fun newIntent(context: Context) = createIntent(context)
    }
}
