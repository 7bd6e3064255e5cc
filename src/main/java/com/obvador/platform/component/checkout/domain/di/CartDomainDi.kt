/*
 * Builds the Koin module of the cart interactors, the cart analytics and the add-to-cart request
 * mapper. Each lambda constructs its Impl from unqualified get() lookups, so the dependencies come
 * from whatever is registered without a qualifier. Every definition is a factory, so each lookup
 * builds a new object. The mapper's qualifier is a top-level val taken from the class name, so the
 * registration and any lookup that uses it share one string.
 */
package com.obvador.platform.component.checkout.domain.di

import com.obvador.platform.component.checkout.domain.interactor.AddToCart
import com.obvador.platform.component.checkout.domain.interactor.AddToCartImpl
import com.obvador.platform.component.checkout.domain.interactor.ClearCart
import com.obvador.platform.component.checkout.domain.interactor.ClearCartImpl
import com.obvador.platform.component.checkout.domain.interactor.GetCart
import com.obvador.platform.component.checkout.domain.interactor.GetCartImpl
import com.obvador.platform.component.checkout.domain.interactor.ObserveCartItemsCount
import com.obvador.platform.component.checkout.domain.interactor.ObserveCartItemsCountImpl
import com.obvador.platform.component.checkout.domain.interactor.UpdateCartItems
import com.obvador.platform.component.checkout.domain.interactor.UpdateCartItemsImpl
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalytics
import com.obvador.platform.component.checkout.domain.anayltics.CartAnalyticsImpl
import com.obvador.platform.component.checkout.domain.mapper.AddToCartRequestMapper
import com.obvador.platform.component.checkout.domain.model.AddToCartRequest
import com.obvador.app.platform.mapper.Mapper
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The qualifier of the mapper from a variant id to a request to add one of it to the bag. */
val addToCartRequestMapperName: String = AddToCartRequestMapper::class.java.name

/**
 * Cart interactors and the cart's analytics, each registered unqualified and under "Platform" + its class name.
 */
object CartDomainDi {

    val module = module {
        // The two GetCart definitions have separate lambdas, so a change to the constructor
        // arguments must be made in both. The same goes for every pair below.
        factory<GetCart> { GetCartImpl(get(), get()) }
        factory<GetCart>(named("Platform" + GetCart::class.java.name)) { GetCartImpl(get(), get()) }
        factory<UpdateCartItems> { UpdateCartItemsImpl(get(), get()) }
        factory<UpdateCartItems>(named("Platform" + UpdateCartItems::class.java.name)) {
            UpdateCartItemsImpl(get(), get())
        }
        factory<ObserveCartItemsCount> { ObserveCartItemsCountImpl(get(), get()) }
        factory<ObserveCartItemsCount>(named("Platform" + ObserveCartItemsCount::class.java.name)) {
            ObserveCartItemsCountImpl(get(), get())
        }
        factory<AddToCart> { AddToCartImpl(get(), get()) }
        factory<AddToCart>(named("Platform" + AddToCart::class.java.name)) { AddToCartImpl(get(), get()) }
        // CartAnalyticsImpl and ClearCartImpl take one resolved argument, while the other Impls
        // here take two.
        factory<CartAnalytics> { CartAnalyticsImpl(get()) }
        factory<CartAnalytics>(named("Platform" + CartAnalytics::class.java.name)) { CartAnalyticsImpl(get()) }
        factory<ClearCart> { ClearCartImpl(get()) }
        factory<ClearCart>(named("Platform" + ClearCart::class.java.name)) { ClearCartImpl(get()) }
        // Koin erases the type arguments and this mapper has no unqualified copy, so it is found
        // only through get(named(addToCartRequestMapperName)).
        factory<Mapper<AddToCartRequest, String>>(named(addToCartRequestMapperName)) { AddToCartRequestMapper() }
    }
}
