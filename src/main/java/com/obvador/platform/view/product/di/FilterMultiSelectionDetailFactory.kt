/*
 * Resolves a MultiSelectionViewModel and wraps its multiSelectionStore in a new
 * MultiSelectionItemViewModelImpl. The holder is looked up in three steps: the ViewModelStore of
 * the current navigation child fragment, then the ViewModelStore of the hosting FragmentActivity,
 * then a plain Koin get with no lifecycle owner. Any exception in one step, including a null child
 * fragment, sends control to the next step.
 */
package com.obvador.platform.view.product.di

import androidx.lifecycle.ViewModel
import android.content.Context
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionViewModel
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionItemViewModel
import com.obvador.platform.view.product.filters.viewmodel.MultiSelectionItemViewModelImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

/**
 * Builds a MultiSelectionItemViewModel over the multiSelectionStore of a
 * MultiSelectionViewModel, so items built against the same holder share one store.
 */
internal object FilterMultiSelectionDetailFactory : (Scope, ParametersHolder) -> MultiSelectionItemViewModel {

    override fun invoke(scope: Scope, parameters: ParametersHolder): MultiSelectionItemViewModel {

        // The Context is read before any try block, so a failure to get it is not caught by the
        // fallbacks below and ends the call.
        val (context: Context) = parameters

        val multiSelectionHolder: MultiSelectionViewModel = try {
            //Immediate child
            val fragment = context.getCurrentNavChildFragment()!!
            val factory = KoinViewModelFactory(
                MultiSelectionViewModel::class,
                fragment.getKoinScope(),
                null,
                context.contextParameters(null)
            )
            // ViewModelProvider returns the instance already in the fragment's store if there is
            // one, so repeated calls for the same fragment share one holder and one store; the
            // factory runs only on the first request.
            ViewModelProvider(fragment.viewModelStore, factory, fragment.defaultViewModelCreationExtras)
                .get(MultiSelectionViewModel::class.java as Class<ViewModel>) as MultiSelectionViewModel
        }
        catch (e: Exception) {
            // With the activity's store, every call that reaches this step from the same activity
            // gets the same holder.
            try {
                // Shared with the hosting activity
                val activity = context.requireFragmentActivity()
                val factory = KoinViewModelFactory(
                    MultiSelectionViewModel::class,
                    activity.getKoinScope(),
                    null,
                    activity.contextParameters(null)
                )
                ViewModelProvider(activity.viewModelStore, factory, activity.defaultViewModelCreationExtras)
                    .get(MultiSelectionViewModel::class.java as Class<ViewModel>) as MultiSelectionViewModel
            }
            catch (e: Exception) {
                // This instance is not put in any ViewModelStore here, so whether later calls
                // share it depends on how MultiSelectionViewModel is defined in Koin.
                KoinJavaComponent.getKoin().get<MultiSelectionViewModel>(
                    parameters = context.contextParameters(null)
                )
            }
        }

        // The item view model is given the holder's existing store rather than a new one.
        return MultiSelectionItemViewModelImpl(
            multiSelectionStore = multiSelectionHolder.multiSelectionStore
        )
    }
}
