/*
 * Supplies the SortViewModel to a lazy delegate, trying the current navigation child fragment's
 * view model store first, then the fragment activity's store, then the root Koin scope. Each store
 * step creates a Koin-backed factory from its owner's scope, the qualifier and context-wrapped
 * parameters, and the store returns its existing instance or creates a new one. An exception at
 * any step moves to the next.
 */
package com.obvador.platform.view.reviews.reviewdetail.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.sort.viewmodel.SortViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.java.KoinJavaComponent

/**
 * Resolves the sort view model from the current fragment, falling back to the activity
 * and finally to the root Koin scope.
 */
class SortViewModelLazy(
    private val context: Context,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> SortViewModel {
    /**
     * The class and the result are cast between ViewModel and SortViewModel; the suppression
     * covers that cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): SortViewModel {
        return try {
            // With no current fragment, the assertion throws and control passes to the activity
            // step.
            val fragment = context.getCurrentNavChildFragment()!!
            val viewModelClass = SortViewModel::class
            val viewModelStore = fragment.viewModelStore
            val creationExtras = fragment.defaultViewModelCreationExtras
            val viewModelParameters = contextParameters(context, parameters)
            val factory = KoinViewModelFactory(viewModelClass, fragment.getKoinScope(), qualifier, viewModelParameters)
            // Repeated calls for the same fragment get the instance already held in its store
            // instead of a new one.
            ViewModelProvider(viewModelStore, factory, creationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as SortViewModel
        } catch (e: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                val viewModelClass = SortViewModel::class
                val viewModelStore = activity.viewModelStore
                val creationExtras = activity.defaultViewModelCreationExtras
                // The parameters here are built from the activity, whereas the other two steps use
                // the original context.
                val viewModelParameters = contextParameters(activity, parameters)
                val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), qualifier, viewModelParameters)
                ViewModelProvider(viewModelStore, factory, creationExtras)
                    .get(viewModelClass.java as Class<ViewModel>) as SortViewModel
            } catch (e: Exception) {
                // The fallback bypasses view model stores entirely, so the Koin definition decides
                // whether an instance is shared; failures here are not caught.
                val koin = KoinJavaComponent.getKoin()
                val viewModelParameters = contextParameters(context, parameters)
                koin.scopeRegistry.rootScope.get<SortViewModel>(
                    SortViewModel::class,
                    qualifier,
                    viewModelParameters
                )
            }
        }
    }
}
