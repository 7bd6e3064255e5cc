package com.obvador.platform.view.checkout.cart.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.obvador.platform.core.ui.CoreActivity

/**
 * The bag screen: it holds the [PoqCartFragment].
 */
open class CartActivity : CoreActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On a re-creation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, PoqCartFragment())
                .commit()
        }
    }

    companion object {

        /**
         * Creates the [Intent] that starts [CartActivity].
         */
        fun createIntent(context: Context) = Intent(context, CartActivity::class.java)
    }
}
