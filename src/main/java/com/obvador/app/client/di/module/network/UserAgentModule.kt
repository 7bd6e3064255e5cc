/*
 * Provides the user agent header as a named singleton by filling a string resource template with
 * the app name, platform version, platform name and SDK level.
 */
package com.obvador.app.client.di.module.network

import android.os.Build
import com.store.liverpoolfc.R
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val userAgentModule = module {

    val userAgentHeader = named("userAgentHeader")

    single<String>(userAgentHeader) {
        // Spaces are removed from the app name, and the template's format specifiers must match
        // these four arguments in this order.
        androidContext().getString(R.string.user_agent_apis).format(
            androidContext().getString(R.string.user_agent_app_name).replace(" ", ""),
            androidContext().getString(R.string.platform_version),
            androidContext().getString(R.string.platform_name),
            Build.VERSION.SDK_INT
        )
    }
}
