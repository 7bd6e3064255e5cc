/*
 * Builds the voucher total view holder factory for Koin, given a Context as the first definition
 * parameter. It resolves a CartNavigator with that context, then looks up a CartStateViewModel
 * through up to three fallbacks. Method references from both are handed to
 * DefaultVoucherTotalViewHolderFactory.
 */
package com.obvador.platform.view.checkout.cart.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.checkout.cart.adapter.factory.DefaultVoucherTotalViewHolderFactory
import com.obvador.platform.view.checkout.cart.adapter.factory.VoucherTotalViewHolderFactory
import com.obvador.platform.view.checkout.cart.navigator.CartNavigator
import com.obvador.platform.view.checkout.cart.viewmodel.CartStateViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * The unchecked casts are needed because ViewModelProvider.get is given the Class of ViewModel
 * while the reference is typed as CartStateViewModel.
 */
@Suppress("UNCHECKED_CAST")
internal val VoucherTotalViewHolderFactoryDefinition:
        Definition<VoucherTotalViewHolderFactory> = { (context: Context) ->

    val navigator = get<CartNavigator> { parametersOf(context) }
    // The view model is shared with the current fragment, else with the activity, else taken from the root scope.
    val viewModel: CartStateViewModel = try {
        // A null current child fragment makes the non-null assertion throw, and the catch below
        // turns that into the activity fallback.
        val fragment = context.getCurrentNavChildFragment()!!
        val viewModelClass = CartStateViewModel::class
        val factory = KoinViewModelFactory(
            viewModelClass,
            fragment.getKoinScope(),
            null,
            contextParameters(context, null)
        )
        // ViewModelProvider returns the instance already held in the fragment's store for this
        // class if there is one, so the factory only runs on the first request.
        ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)
            .get(viewModelClass.java as Class<ViewModel>) as CartStateViewModel
    } catch (e: Exception) {
        try {
            // Any exception in this block, including failing to find the activity, leads to the
            // root container lookup.
            val activity = context.requireFragmentActivity()
            val viewModelClass = CartStateViewModel::class
            val factory = KoinViewModelFactory(
                viewModelClass,
                activity.getKoinScope(),
                null,
                contextParameters(activity, null)
            )
            // Kept in the activity's store, the instance is shared with any other caller that
            // reads that store.
            ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as CartStateViewModel
        } catch (e: Exception) {
            // Last resort: resolved straight from the global Koin instance, not tied to any view
            // model store.
            KoinJavaComponent.getKoin().get(parameters = contextParameters(context, null))
        }
    }

    DefaultVoucherTotalViewHolderFactory(
        NavigateToProductDetailAction = navigator::openProductDetail,
        moveToWishlistAction = viewModel::removeVoucherCode
    )
}
