/*
 * Koin definition that assembles an AddToCartViewModel from the StockRepository, a shared
 * MainAddToCartViewModel and three more dependencies resolved from the scope by type. The Context
 * passed as the first parameter decides where the shared view model comes from. When a
 * FragmentActivity can be reached from it, the view model comes from that activity's
 * ViewModelStore. Otherwise it comes from the Koin root scope. Callers must supply the Context, or
 * resolution fails at the first lookup.
 */
package com.obvador.platform.view.formselection.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.formselection.addtocart.viewmodel.AddToCartViewModel
import com.obvador.platform.view.formselection.addtocart.viewmodel.AddToCartViewModelImpl
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.obvador.platform.view.formselection.stock.StockRepository
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

internal object AddToCartViewModelDefinition : Function2<Scope, ParametersHolder, AddToCartViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): AddToCartViewModel {
        val context = parametersHolder.component1<Context>()
        val stockRepository = scope.get<StockRepository>()
        // Any exception from requireFragmentActivity is swallowed into null, which sends
        // resolution down the root-scope branch instead of failing.
        val activity = try { context.requireFragmentActivity() } catch (e: Exception) { null }
        val mainViewModel: MainAddToCartViewModel = if (activity != null) {
            val viewModelClass = MainAddToCartViewModel::class
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            val activityContextParams = contextParameters(activity, null)
            val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, activityContextParams)
            // Going through the activity's ViewModelProvider gives every caller under the same
            // activity the one stored instance; the Koin factory creates it only when the store
            // holds none yet.
            ViewModelProvider(viewModelStore, factory, creationExtras).get(viewModelClass.java as Class<ViewModel>) as MainAddToCartViewModel
        } else {
            // No activity behind the context: resolve the view model from the root scope instead
            val androidContextParams = contextParameters(context, null)
            KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<MainAddToCartViewModel>(parameters = androidContextParams)
        }
        return AddToCartViewModelImpl(
            stockRepository,
            mainViewModel,
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
