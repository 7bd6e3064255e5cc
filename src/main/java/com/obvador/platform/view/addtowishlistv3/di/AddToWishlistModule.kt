/*
 * Wires the add-to-wishlist feature into Koin: a stateless factory, a per-item view model and a
 * shared main view model, each built by a private Function2 object that Koin calls with the
 * resolving scope and the caller's parameters. The per-item view model takes a Context parameter
 * and uses it to find a MainAddToWishlistViewModel in a ViewModelStore, so per-item instances in
 * the same store share one main instance. The module registers every definition twice, unqualified
 * and under a qualifier, and both registrations point to the same definition object.
 */
package com.obvador.platform.view.addtowishlistv3.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistContains
import com.obvador.platform.component.wishlistv3.domain.interactor.WishlistItemMutation
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.addtowishlistv3.factory.AddToWishlistFactory
import com.obvador.platform.view.addtowishlistv3.factory.AddToWishlistFactoryImpl
import com.obvador.platform.view.addtowishlistv3.viewmodel.AddToWishlistViewModel
import com.obvador.platform.view.addtowishlistv3.viewmodel.AddToWishlistViewModelImpl
import com.obvador.platform.view.addtowishlistv3.viewmodel.MainAddToWishlistViewModel
import com.obvador.platform.view.addtowishlistv3.viewmodel.MainAddToWishlistViewModelImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Ignores the scope and parameters and returns a new AddToWishlistFactoryImpl on every call.
 */
private object AddToWishlistFactoryDefinition : Function2<Scope, ParametersHolder, AddToWishlistFactory> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddToWishlistFactory =
        AddToWishlistFactoryImpl()
}

private object AddToWishlistViewModelDefinition : Function2<Scope, ParametersHolder, AddToWishlistViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AddToWishlistViewModel {
        // Callers must pass a Context as the first parameter; it drives the view model store
        // lookup below.
        val context = params.elementAt<Context>(0, Context::class)
        val observeWishlistContains = scope.get<ObserveWishlistContains>()

        // Shared view model is taken from the current fragment, then the activity, then the root scope
        val mainAddToWishlistViewModel = try {
            // The non-null assertion throws when there is no current nav child fragment, which
            // sends control to the activity fallback.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = MainAddToWishlistViewModel::class
            val viewModelStore = fragment.viewModelStore
            val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
            val parameters = contextParameters(context, null)
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
            // ViewModelProvider.get returns the instance already held in the fragment's store, or
            // creates one through the Koin factory, so every per-item view model resolved in this
            // fragment gets the same main instance.
            ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(viewModelClass.java as Class<ViewModel>) as MainAddToWishlistViewModel
        } catch (e: Exception) {
            try {
                // Falls back to the activity's store, so here the main instance is shared across
                // the activity rather than one fragment; any exception in this block leads to the
                // root lookup.
                val activity = context.requireFragmentActivity()
                val viewModelClass = MainAddToWishlistViewModel::class
                val viewModelStore = activity.viewModelStore
                val defaultViewModelCreationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(viewModelClass.java as Class<ViewModel>) as MainAddToWishlistViewModel
            } catch (e: Exception) {
                // Root resolution uses the factory registration below, so each call here yields a
                // new main view model that is not shared with other items.
                KoinJavaComponent.getKoin().get<MainAddToWishlistViewModel>(
                    parameters = contextParameters(context, null)
                )
            }
        }

        // The per-item view model gets the contains observer from the resolving scope and the main
        // view model found above.
        return AddToWishlistViewModelImpl(observeWishlistContains, mainAddToWishlistViewModel)
    }
}

/**
 * Resolves the add, mutation and tracking dependencies from the scope Koin invokes it with, then
 * builds a new instance.
 */
private object MainAddToWishlistViewModelDefinition : Function2<Scope, ParametersHolder, MainAddToWishlistViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainAddToWishlistViewModel =
        MainAddToWishlistViewModelImpl(
            scope.get<AddToWishlistSingle>(),
            scope.get<WishlistItemMutation>(),
            scope.get<WishlistTracker>()
        )
}

/**
 * AddToWishlist module. Each definition is registered both without a qualifier
 * and under a "Platform"-prefixed qualifier.
 */
val addToWishlistModule: Module = module {
    // Each factory call registers its definition as it runs inside the module block. The qualifier
    // is "Platform" plus the full class name, such as "Platform" +
    // "com.obvador.platform.view.addtowishlistv3.factory.AddToWishlistFactory".
    listOf(
        factory<AddToWishlistFactory>(definition = AddToWishlistFactoryDefinition),
        factory<AddToWishlistFactory>(
            named("Platform" + AddToWishlistFactory::class.java.name),
            AddToWishlistFactoryDefinition
        )
    )
    // Both registrations reuse one definition object, so qualified and unqualified lookups build
    // the same kind of object.
    listOf(
        factory<AddToWishlistViewModel>(definition = AddToWishlistViewModelDefinition),
        factory<AddToWishlistViewModel>(
            named("Platform" + AddToWishlistViewModel::class.java.name),
            AddToWishlistViewModelDefinition
        )
    )
    // Registered with factory, so each direct Koin get creates a new instance; only the
    // ViewModelStore lookup above gives sharing.
    listOf(
        factory<MainAddToWishlistViewModel>(definition = MainAddToWishlistViewModelDefinition),
        factory<MainAddToWishlistViewModel>(
            named("Platform" + MainAddToWishlistViewModel::class.java.name),
            MainAddToWishlistViewModelDefinition
        )
    )
}
