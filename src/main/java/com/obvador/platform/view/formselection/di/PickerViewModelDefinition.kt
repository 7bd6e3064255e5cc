/*
 * Koin definition that builds a FormSelectionViewModel around the shared MainAddToCartViewModel
 * plus two dependencies resolved from the scope. It obtains the shared view model the same way the
 * add-to-cart definition does. When the passed Context leads to a FragmentActivity, it comes from
 * that activity's ViewModelStore. Otherwise it comes from the Koin root scope.
 */
package com.obvador.platform.view.formselection.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.formselection.addtocart.viewmodel.MainAddToCartViewModel
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormSelectionViewModel
import com.obvador.platform.view.formselection.form.picker.viewmodel.FormSelectionViewModelImpl
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import org.koin.java.KoinJavaComponent

internal object PickerViewModelDefinition : Function2<Scope, ParametersHolder, FormSelectionViewModel> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FormSelectionViewModel {
        val context = parametersHolder.component1<Context>()
        // A failed activity lookup becomes null rather than an error, so contexts without a
        // FragmentActivity still yield a view model.
        val activity = try { context.requireFragmentActivity() } catch (e: Exception) { null }
        val mainViewModel: MainAddToCartViewModel = if (activity != null) {
            val viewModelClass = MainAddToCartViewModel::class
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            val activityContextParams = contextParameters(activity, null)
            val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, activityContextParams)
            // Because this reads from the activity's store, the form selection and add-to-cart
            // view models resolved under one activity share a single MainAddToCartViewModel
            // instance.
            ViewModelProvider(viewModelStore, factory, creationExtras).get(viewModelClass.java as Class<ViewModel>) as MainAddToCartViewModel
        } else {
            // No activity behind the context: resolve the view model from the root scope instead
            val androidContextParams = contextParameters(context, null)
            KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<MainAddToCartViewModel>(parameters = androidContextParams)
        }
        return FormSelectionViewModelImpl(mainViewModel, scope.get(), scope.get())
    }
}
