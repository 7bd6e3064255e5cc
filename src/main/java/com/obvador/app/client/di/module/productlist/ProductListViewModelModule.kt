/*
 * Binds ProductListViewState to a ProductListDelegate that wraps the platform view state and
 * passes the caller's Context through to it.
 */
package com.obvador.app.client.di.module.productlist

import android.content.Context
import com.obvador.app.client.view.product.list.ProductListDelegate
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.StringQualifier
import org.koin.core.qualifier.named
import org.koin.dsl.module

val productListViewModelModule = module {
    factory<ProductListViewState> { (context: Context) ->
        // The platform implementation is registered under "<qualifier>Platform<class name>"
        val baseQualifier = StringQualifier("")
        // With the empty base, the name is "Platform" followed by the full class name, for example
        // "Platformcom.obvador.platform.view.product.list.viewmodel.ProductListViewState".
        val platformQualifier = named(baseQualifier.value + "Platform" + ProductListViewState::class.java.name)
        // The qualifier is needed because an unqualified get of this type would resolve to this
        // definition again.
        ProductListDelegate(get<ProductListViewState>(platformQualifier) { parametersOf(context) })
    }
}
