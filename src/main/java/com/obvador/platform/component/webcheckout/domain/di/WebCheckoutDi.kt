package com.obvador.platform.component.webcheckout.domain.di

import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckoutImpl
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckoutImpl
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrderImpl
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Web checkout interactors, each registered unqualified and under "Platform" + its class name.
 */
object WebCheckoutDi {

    val module = module {
        factory<GetWebCheckout> { GetWebCheckoutImpl(get(), get()) }
        factory<GetWebCheckout>(named("Platform" + GetWebCheckout::class.java.name)) { GetWebCheckoutImpl(get(), get()) }
        factory<ObserveWebCheckout> { ObserveWebCheckoutImpl(get()) }
        factory<ObserveWebCheckout>(named("Platform" + ObserveWebCheckout::class.java.name)) {
            ObserveWebCheckoutImpl(get())
        }
        factory<SubmitWebCheckoutOrder> { SubmitWebCheckoutOrderImpl(get(), get()) }
        factory<SubmitWebCheckoutOrder>(named("Platform" + SubmitWebCheckoutOrder::class.java.name)) {
            SubmitWebCheckoutOrderImpl(get(), get())
        }
    }
}
