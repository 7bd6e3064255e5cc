package com.obvador.platform.component.webcheckout.domain.di

import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.GetWebCheckoutImpl
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckout
import com.obvador.platform.component.webcheckout.domain.interactor.ObserveWebCheckoutImpl
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrder
import com.obvador.platform.component.webcheckout.domain.interactor.SubmitWebCheckoutOrderImpl
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Web checkout interactors, each registered unqualified and under "Platform" + its class name, and
 * the web checkout's scope.
 */
object WebCheckoutDi {

    private const val SCOPE_ID = "WebCheckoutScopeId"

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

    /**
     * The scope that the web checkout's parts share (the page's bridge and the repository on it),
     * opened on first use and open until its screen closes it.
     */
    fun getScope(): Scope =
        KoinJavaComponent.getKoin().getOrCreateScope(SCOPE_ID, named("WebCheckoutScopeName"))
}
