/*
 * Builds a ProductListViewStateImpl from two name-qualified mappers, a ProductListViewModel and
 * one further scope dependency. The view model is first taken from the view model store of the
 * context's activity. If any exception occurs there, it is resolved from the global Koin container
 * instead.
 */
package com.obvador.platform.view.product.di

import androidx.lifecycle.ViewModel
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState
import com.obvador.platform.view.product.list.viewmodel.ProductListViewStateImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Definition for the [ProductListViewState].
 *
 * The [ProductListViewModel] is taken from the view model store of the context's activity;
 * if that fails, it is resolved from the global Koin instance.
 */
internal val ProductListViewStateDefinition: Scope.(ParametersHolder) -> ProductListViewState = { (context: Context) ->
  ProductListViewStateImpl(
    get(named(favouriteItemMapperClassName)),
    get(named(productCardMapperClassName)),
    try {
      // Any exception thrown while finding the activity or building the provider goes to the catch
      // branch below.
      context
        .let { context -> context.requireFragmentActivity() }
        .run {
          val store = viewModelStore
          val extras = defaultViewModelCreationExtras
          // The parameters are built from the activity, not from the original context.
          val parameters = contextParameters(this, null)
          // ViewModelProvider returns the instance already held in this store for the class, or
          // creates one through KoinViewModelFactory.
          ViewModelProvider(
            store,
            KoinViewModelFactory(ProductListViewModel::class, getKoinScope(), null, parameters),
            extras
          )
        }
        .run { get(ProductListViewModel::class.java as Class<ViewModel>) as ProductListViewModel }
    } catch (e: Exception) {
      // The fallback passes the original context, not an activity, as its parameters.
      KoinJavaComponent.getKoin().get<ProductListViewModel>(parameters = contextParameters(context, null))
    },
    get()
  )
}
