/*
 * Builds a Koin module for the swipe-to-like screen in which every binding is registered twice
 * through poqFactory, both unqualified and under a "Platform"-prefixed class-name qualifier. The
 * view model definition needs a Context parameter. It assembles PoqSwipeToLikeViewModel from a
 * ProductListViewModel and a MainAddToWishlistViewModel, taken from Android ViewModelStores where
 * possible and otherwise from the global Koin container. The module is created once, and getModule
 * hands that same instance to every caller.
 */
package com.obvador.platform.view.swipetolike.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.addtowishlistv3.viewmodel.MainAddToWishlistViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewModel
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState
import com.obvador.platform.view.swipetolike.adapter.factory.SwipeToLikeAdapterFactory
import com.obvador.platform.view.swipetolike.adapter.factory.SwipeToLikeAdapterFactoryImpl
import com.obvador.platform.view.swipetolike.adapter.factory.SwipeToLikeViewHolderFactory
import com.obvador.platform.view.swipetolike.adapter.factory.SwipeToLikeViewHolderFactoryImpl
import com.obvador.platform.view.swipetolike.deeplink.SwipeToLikeDeepLinkMapper
import com.obvador.platform.view.swipetolike.deeplink.SwipeToLikeDeepLinkMapperImpl
import com.obvador.platform.view.swipetolike.deeplink.SwipeToLikeDeepLinkNavigator
import com.obvador.platform.view.swipetolike.deeplink.SwipeToLikeDeepLinkNavigatorImpl
import com.obvador.platform.view.swipetolike.ui.cardstack.CardStackControllerFactory
import com.obvador.platform.view.swipetolike.ui.cardstack.DefaultCardStackControllerFactory
import com.obvador.platform.view.swipetolike.viewmodel.PoqSwipeToLikeViewModel
import com.obvador.platform.view.swipetolike.viewmodel.SwipeToLikeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent

/**
 * Registers the definition twice: once without a qualifier and once under the
 * "Platform"-prefixed class name qualifier.
 */
private inline fun <reified T : Any> Module.poqFactory(
    noinline definition: Scope.(ParametersHolder) -> T,
) = listOf(
    factory(null, definition),
    factory(named("Platform" + T::class.java.name), definition),
)

/**
 * Delegates to poqFactory, so view models are plain factory definitions rather than Koin viewModel
 * definitions, and each resolution of SwipeToLikeViewModel constructs a new instance.
 */
private inline fun <reified T : Any> Module.poqViewModel(
    noinline definition: Scope.(ParametersHolder) -> T,
) = poqFactory(definition)

object SwipeToLikeModule {
    // Evaluated once when the SwipeToLikeModule object is initialised.
    private val module: Module = module {
        // Resolvable both unqualified and as
        // named("Platformcom.obvador.platform.view.swipetolike.adapter.factory.SwipeToLikeAdapterFactory").
        poqFactory<SwipeToLikeAdapterFactory> {
            // The constructor argument is resolved by type from the same Koin scope at creation
            // time.
            SwipeToLikeAdapterFactoryImpl(get())
        }
        poqFactory<SwipeToLikeViewHolderFactory> {
            SwipeToLikeViewHolderFactoryImpl()
        }
        // The destructuring reads the first injected parameter as a Context, so callers must
        // resolve this with parametersOf(context).
        poqViewModel<SwipeToLikeViewModel> { (context: Context) ->
            // Prefer the current navigation child fragment's store, then the activity's, then the root Koin scope.
            val productListViewModel = try {
                // When there is no current nav child fragment, the !! throws, and the catch below
                // moves on to the activity's store.
                val fragment = context.getCurrentNavChildFragment()!!
                val viewModelClass = ProductListViewModel::class
                val viewModelStore = fragment.viewModelStore
                val creationExtras = fragment.defaultViewModelCreationExtras
                val parameters = contextParameters(context, null)
                val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), null, parameters)
                // ViewModelProvider.get returns the instance already in the fragment's store for
                // this class if there is one, so the factory only runs when the store has none;
                // this lets the swipe screen share the fragment's product list view model.
                ViewModelProvider(viewModelStore, factory, creationExtras).get(viewModelClass.java as Class<ViewModel>) as ProductListViewModel
            } catch (noFragment: Exception) {
                try {
                    // Any exception in this block, including one from requireFragmentActivity,
                    // drops through to the global Koin lookup.
                    val activity = context.requireFragmentActivity()
                    val viewModelClass = ProductListViewModel::class
                    val viewModelStore = activity.viewModelStore
                    val creationExtras = activity.defaultViewModelCreationExtras
                    val parameters = contextParameters(activity, null)
                    val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                    ViewModelProvider(viewModelStore, factory, creationExtras).get(viewModelClass.java as Class<ViewModel>) as ProductListViewModel
                } catch (noActivity: Exception) {
                    // This is the last fallback; an exception thrown here is not caught and
                    // propagates out of the definition.
                    KoinJavaComponent.getKoin().get<ProductListViewModel>(
                        parameters = contextParameters(context, null),
                    )
                }
            }
            // Resolved from this definition's own scope with the context as its parameter, not
            // from a ViewModelStore.
            val listState = get<ProductListViewState>(
                parameters = { parametersOf(context) },
            )
            // Shared with the activity when available, otherwise resolved from the root Koin scope.
            val mainAddToWishlistViewModel = try {
                // Only the activity store is tried here, with no fragment step, so the wishlist
                // view model is looked up at activity level.
                val activity = context.requireFragmentActivity()
                val viewModelClass = MainAddToWishlistViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                val parameters = contextParameters(activity, null)
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
                ViewModelProvider(viewModelStore, factory, creationExtras).get(viewModelClass.java as Class<ViewModel>) as MainAddToWishlistViewModel
            } catch (noActivity: Exception) {
                // Fallback when no FragmentActivity can be obtained; an exception here is not
                // caught.
                KoinJavaComponent.getKoin().get<MainAddToWishlistViewModel>(
                    parameters = contextParameters(context, null),
                )
            }

            // Arguments are positional, so their order must match the PoqSwipeToLikeViewModel
            // constructor; the last three are resolved by type from Koin.
            PoqSwipeToLikeViewModel(
                productListViewModel,
                listState,
                mainAddToWishlistViewModel,
                get(),
                get(),
                get(),
            )
        }
        poqFactory<CardStackControllerFactory> { DefaultCardStackControllerFactory() }
        poqFactory<SwipeToLikeDeepLinkMapper> {
            SwipeToLikeDeepLinkMapperImpl(get())
        }
        poqFactory<SwipeToLikeDeepLinkNavigator> {
            // androidContext() throws unless an Android context was registered when Koin was
            // started.
            SwipeToLikeDeepLinkNavigatorImpl(androidContext())
        }
    }

    // Lets Java callers use SwipeToLikeModule.getModule() without going through INSTANCE.
    @JvmStatic
    fun getModule() = module
}
