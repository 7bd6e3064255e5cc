/*
 * Registers checkout analytics and the cart-id interactor in Koin. The analytics factory wraps the
 * platform CartAnalytics, fetched by its qualified platform key, together with the app
 * AnalyticsRepository. It is also bound as CartAnalytics, so unqualified requests for that
 * interface get the wrapper.
 */
package com.obvador.app.client.di.module.cart

import com.obvador.app.client.domain.checkout.analytics.CheckoutAnalytics
import com.obvador.app.client.domain.checkout.analytics.CheckoutAnalyticsImpl
import com.obvador.app.client.domain.interactor.GetCartId
import com.obvador.app.client.domain.repository.CartRepository
import com.obvador.app.platform.domain.repository.AnalyticsRepository
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.qualifier
import org.koin.dsl.bind
import org.koin.dsl.module

val cartCheckoutModule: Module = module {
    factory<CheckoutAnalytics> {
        // Platform definitions are registered under "<prefix>Platform<class name>"
        val platformQualifier = StringQualifier("")
        CheckoutAnalyticsImpl(
            delegate = get(qualifier = qualifier("${platformQualifier.value ?: ""}Platform${CartAnalytics::class.java.name}")),
            analytics = get<AnalyticsRepository>(),
        )
    } bind CartAnalytics::class

    // Resolves the client CartRepository, such as the one cartModule registers, not the platform
    // repository.
    factory<GetCartId> {
        GetCartId(get<CartRepository>())
    }
}
