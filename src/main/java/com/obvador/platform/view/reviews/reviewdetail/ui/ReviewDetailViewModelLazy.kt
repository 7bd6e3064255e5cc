/*
 * Supplies the ReviewDetailViewModel to a lazy delegate by trying three sources in turn: the
 * current navigation child fragment's view model store, then the fragment activity's store, then
 * the root Koin scope. Each store lookup builds a Koin-backed factory from the scope of its owner,
 * the qualifier and context-wrapped parameters, so the store returns its existing instance or
 * creates one. Any exception in one step moves on to the next.
 */
package com.obvador.platform.view.reviews.reviewdetail.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.reviews.reviewdetail.viewmodel.ReviewDetailViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

/**
 * Resolves the view model from the current fragment, falling back to the activity
 * and finally to the root Koin scope.
 */
class ReviewDetailViewModelLazy(
    private val context: Context,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ReviewDetailViewModel {
    /**
     * The provider works with the ViewModel type, so the class and the result are cast; the
     * suppression covers that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): ReviewDetailViewModel {
        return try {
            // The assertion turns a missing fragment into an exception, which the catch below
            // handles by moving to the activity.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = ReviewDetailViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val viewModelParameters = contextParameters(context, parameters)
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), qualifier, viewModelParameters)
            // get returns the instance already held in the store for this class, or creates one
            // through the factory, so views under the same fragment share one view model.
            ViewModelProvider(viewModelStore, factory, creationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as ReviewDetailViewModel
        } catch (e: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = ReviewDetailViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                // Unlike the fragment step, the parameters here wrap the activity, not the
                // original context.
                val viewModelParameters = contextParameters(activity, parameters)
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), qualifier, viewModelParameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)
                    .get(viewModelClass.java as Class<ViewModel>) as ReviewDetailViewModel
            } catch (e: Exception) {
                // The last step is not tied to any view model store, so the instance's lifetime
                // follows the Koin definition; an exception thrown here reaches the caller.
                val koin = KoinJavaComponent.getKoin()
                val viewModelParameters = contextParameters(context, parameters)
                koin.scopeRegistry.rootScope.get<ReviewDetailViewModel>(
                    ReviewDetailViewModel::class,
                    qualifier,
                    viewModelParameters
                )
            }
        }
    }
}
