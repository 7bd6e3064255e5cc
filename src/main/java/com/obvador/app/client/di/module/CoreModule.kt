package com.obvador.app.client.di.module

import android.app.Activity
import com.google.firebase.analytics.FirebaseAnalytics
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.obvador.app.client.data.repository.ConsentRepositoryImpl
import com.obvador.app.client.domain.repository.ClientRepository
import com.obvador.app.client.navigation.ActivityNavigator
import com.obvador.app.client.navigation.ClientNavigator
import com.obvador.app.platform.navigation.AppNavigator
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * Core module for client layer.
 * Contains bindings for shared client abstractions and platform implementations.
 */
val clientCoreModule = module {
    // OneTrust SDK for consent management
    single<OTPublishersHeadlessSDK> {
        // One instance for the whole app, built from the application context, so the navigator and
        // the consent repository share the same consent state.
        OTPublishersHeadlessSDK(androidContext())
    }

    // Client navigator built around the Activity passed as the first parameter
    factory<ClientNavigator> { (activity: Activity) ->
        val appNavigator: AppNavigator = get(
            qualifier = named("Platform" + AppNavigator::class.java.name),
            parameters = { parametersOf(activity) }
        )
        val otPublishersHeadlessSDK: OTPublishersHeadlessSDK = get()
        // A new navigator is created for each request. Because of the bind, it is also returned
        // for an unqualified AppNavigator lookup, which must then pass the Activity parameter.
        ActivityNavigator(
            origin = activity,
            delegate = appNavigator,
            oTPublishersHeadlessSDK = otPublishersHeadlessSDK
        )
    } bind AppNavigator::class

    // Firebase Analytics, which the signed-in fan's id is handed to
    single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(androidContext()) }

    factory<ClientRepository> {
        ConsentRepositoryImpl(
            oTPublishersHeadlessSDK = get()
        )
    }
}
