/*
 * Provides the client links navigator as a deep-link handler, built per request.
 */
package com.obvador.app.client.di.module.links

import android.app.Activity
import com.obvador.app.client.view.links.navigator.DeepLinkHandler
import com.obvador.platform.view.content.links.navigator.ClientLinksNavigator
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

val linksNavigatorModule: Module = module {

    // Callers must pass the Activity as a Koin parameter; it is forwarded to resolve the inner
    // navigator.
    factory<ClientLinksNavigator> { (activity: Activity) ->
        DeepLinkHandler(navigator = get { parametersOf(activity) })
    }
}
