package com.obvador.app.client.di.module.webview

import android.content.Context
import com.obvador.app.client.view.webview.viewmodel.WebLayoutViewModel
import com.obvador.platform.view.webview.screen.settings.WebViewSettingsHolder
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel
import org.koin.dsl.module
import retrofit2.Retrofit

val webViewModule = module {
    // Settings are read each time this factory runs, so the CSS and JavaScript paths come from
    // the holder's current value.
    factory<WebViewModel> { (context: Context) ->
        WebViewSettingsHolder.getSettings().invoke(
        ).let { webViewSettings ->
            val endpoint = get<Retrofit>().baseUrl().toString()
            WebLayoutViewModel(
                    getAuthentication = get(),
                    webCookiesViewModel = get(),
                    cssUrl = endpoint + webViewSettings.cssUrl,
                    jsUrl = endpoint + webViewSettings.jsUrl
            )
        }
    }
}
