/*
 * Hosts the web screen for a given URL and title, which are passed in as intent extras. When the
 * activity is destroyed, it emits an event on the injected event bus before running the superclass
 * teardown.
 */
package com.obvador.app.client.view.webview.screen.ui

import android.content.Context
import android.content.Intent
import com.obvador.app.client.domain.interactor.EventBus
import com.obvador.app.client.domain.model.ClientEvent
import com.obvador.platform.view.webview.screen.ui.WebScreenActivity
import org.koin.android.ext.android.inject

/**
 * Concrete web screen activity.
 */
class LiverpoolFCWebScreenActivity : WebScreenActivity() {

    /**
     * Resolved lazily from the dependency graph through Koin on first access.
     */
    private val logoutInteractor: EventBus by inject()

    override fun onDestroy() {
        // Emitted on every destroy, whether the activity is finishing or being recreated.
        logoutInteractor.emit(ClientEvent.ProductFetchSuccess)
        super.onDestroy()
    }

    companion object {
        /**
         * The extra keys must match the ones the base web screen activity reads; title may be
         * null.
         */
        fun newIntent(context: Context, url: String, title: String?): Intent {
            return Intent(context, LiverpoolFCWebScreenActivity::class.java)
                .apply {
                    putExtra("keyUrl", url)
                    putExtra("keyTitle", title)
                }
        }
    }
}
