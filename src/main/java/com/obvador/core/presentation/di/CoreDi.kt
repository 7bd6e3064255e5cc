package com.obvador.core.presentation.di

import com.obvador.core.presentation.shared.ConnectivityView
import com.obvador.core.presentation.shared.ConnectivityViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Core presentation view models, each registered unqualified and under "Platform" + its class
 * name.
 */
object CoreDi {

    val module = module {
        factory<ConnectivityView> { ConnectivityViewModel(get(), get()) }
        factory<ConnectivityView>(named("Platform" + ConnectivityView::class.java.name)) {
            ConnectivityViewModel(get(), get())
        }
    }
}
