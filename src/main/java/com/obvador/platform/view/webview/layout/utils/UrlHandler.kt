package com.obvador.platform.view.webview.layout.utils

import androidx.fragment.app.FragmentActivity

/** URL handler from WebView */
interface UrlHandler {
    /** Handles a URL click.
     * @param activity Context
     * @param url Url clicked
     */
    fun handleUrl(activity: FragmentActivity, url: String): Boolean
}
