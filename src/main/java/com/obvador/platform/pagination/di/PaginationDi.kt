/*
 * Builds the Koin module for pagination: two item renderers, two view holder factories and an
 * adapter factory, each bound twice, unqualified and under the name "Platform" followed by the
 * bound interface's Java class name. All are factories, so each lookup creates a new instance and
 * none is shared between lists.
 */
package com.obvador.platform.pagination.di

import com.obvador.platform.pagination.adapter.factory.DefaultErrorViewHolderFactory
import com.obvador.platform.pagination.adapter.factory.DefaultLoadingViewHolderFactory
import com.obvador.platform.pagination.adapter.factory.DefaultPaginationAdapterFactory
import com.obvador.platform.pagination.adapter.factory.ErrorViewHolderFactory
import com.obvador.platform.pagination.adapter.factory.LoadingViewHolderFactory
import com.obvador.platform.pagination.adapter.factory.PaginationAdapterFactory
import com.obvador.platform.pagination.ui.PaginationErrorItemImpl
import com.obvador.platform.pagination.ui.PaginationErrorItemRenderer
import com.obvador.platform.pagination.ui.PaginationLoadingItemImpl
import com.obvador.platform.pagination.ui.PaginationLoadingItemRenderer
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Pagination list items and adapters, each registered unqualified and under "Platform" + its class name.
 */
object PaginationDi {

    val module = module {
        factory<PaginationErrorItemRenderer> { PaginationErrorItemImpl() }
        // The name here is "Platform" followed by the interface's fully qualified name,
        // com.obvador.platform.pagination.ui.PaginationErrorItemRenderer.
        factory<PaginationErrorItemRenderer>(named("Platform" + PaginationErrorItemRenderer::class.java.name)) {
            PaginationErrorItemImpl()
        }
        factory<PaginationLoadingItemRenderer> { PaginationLoadingItemImpl() }
        factory<PaginationLoadingItemRenderer>(named("Platform" + PaginationLoadingItemRenderer::class.java.name)) {
            PaginationLoadingItemImpl()
        }
        // The view holder factories take no constructor arguments, so either binding builds the
        // same default object.
        factory<ErrorViewHolderFactory> { DefaultErrorViewHolderFactory() }
        factory<ErrorViewHolderFactory>(named("Platform" + ErrorViewHolderFactory::class.java.name)) {
            DefaultErrorViewHolderFactory()
        }
        factory<LoadingViewHolderFactory> { DefaultLoadingViewHolderFactory() }
        factory<LoadingViewHolderFactory>(named("Platform" + LoadingViewHolderFactory::class.java.name)) {
            DefaultLoadingViewHolderFactory()
        }
        // Both get() calls carry no qualifier, so Koin resolves each argument by its type from the
        // unqualified definitions, such as the factories above, never from the Platform-named
        // ones.
        factory<PaginationAdapterFactory> { DefaultPaginationAdapterFactory(get(), get()) }
        factory<PaginationAdapterFactory>(named("Platform" + PaginationAdapterFactory::class.java.name)) {
            // The named adapter factory resolves its arguments the same unqualified way, so it
            // receives whatever the unqualified bindings currently provide.
            DefaultPaginationAdapterFactory(get(), get())
        }
    }
}
