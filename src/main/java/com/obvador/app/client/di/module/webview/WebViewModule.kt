package com.obvador.app.client.di.module.webview

import android.content.Context
import com.obvador.app.client.view.webview.viewmodel.WebLayoutViewModel
import com.obvador.platform.view.webview.screen.settings.WebViewSettingsHolder
import com.obvador.platform.view.webview.screen.viewmodel.WebViewModel
import org.koin.dsl.module

val webViewModule = module {
    // Settings are read each time this factory runs, so the start URL and title come from the
    // holder's current value.
    factory<WebViewModel> { (context: Context) ->
        WebViewSettingsHolder.get().invoke(
        ).let { webViewSettings ->
            WebLayoutViewModel(
                    authInfoProvider = get(),
                    checkoutContract = get(),
                    startUrl = webViewSettings.url,
                    title = webViewSettings.title
            )
        }
    }
}
