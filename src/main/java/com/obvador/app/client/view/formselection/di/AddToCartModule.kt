/*
 * Registers Koin factories so each request for a CartItemMapper gets a new AddToCartRequestMapper,
 * and each request for a MainAddToCartViewModel gets a new LiverpoolFCMainAddToCartViewModel that
 * wraps a separately registered view model as its delegate.
 */
package com.obvador.app.client.view.formselection.di

import com.obvador.app.client.view.formselection.addtocart.mapper.AddToCartRequestMapper
import com.obvador.app.client.view.formselection.addtocart.viewmodel.LiverpoolFCMainAddToCartViewModel
import com.obvador.platform.view.formselection.addtocart.mapper.CartItemMapper
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Koin module providing the add to cart mapper and [LiverpoolFCMainAddToCartViewModel].
 */
val addToCartModule = module {
    factory<CartItemMapper> { AddToCartRequestMapper() }

    factory<MainAddToCartViewModel> {
        // Koin resolves each dependency on every creation, so any of them lacking a loaded
        // definition makes get() throw.
        LiverpoolFCMainAddToCartViewModel(
            // The platform view model is registered under a "Platform"-prefixed qualifier
            delegate = get(named("${StringQualifier("").value}Platform${MainAddToCartViewModel::class.java.name}")),
            addToCart = get(),
            cartTracker = get(),
            getCartID = get()
        )
    }
}

/**
 * Returns the same Module instance on every call.
 */
fun getModule(): Module = addToCartModule
