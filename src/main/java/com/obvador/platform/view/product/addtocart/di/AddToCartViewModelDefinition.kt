/*
 * Koin definition that assembles the product add to cart view model from a selection interactor,
 * the form selection add to cart view model and a main add to cart view model. The main view model
 * is taken from the activity's ViewModelStore, so every caller with that activity shares one
 * instance. The first parameter passed to this definition must be a Context.
 */
package com.obvador.platform.view.product.addtocart.di

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.component.product.selection.domain.interactor.CreateCurrentSelection
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.formselection.addtocart.viewmodel.AddToCartViewModel as FormSelectionAddToCartViewModel
import com.obvador.platform.view.product.addtocart.viewmodel.AddToCartViewModel
import com.obvador.platform.view.product.addtocart.viewmodel.PoqAddToCartRequestDetailsViewModel as DefaultAddToCartViewModel
import com.obvador.platform.view.product.addtocart.viewmodel.MainAddToCartViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

internal object AddToCartViewModelDefinition : (Scope, ParametersHolder) -> AddToCartViewModel {
  override fun invoke(scope: Scope, parameters: ParametersHolder): AddToCartViewModel {
    // Destructures the first Koin parameter as a Context; resolution fails when no Context is
    // passed first.
    val (context: Context) = parameters
    val createCurrentSelection = scope.get<CreateCurrentSelection>()
    // The same context is forwarded as this view model's only parameter.
    val formSelectionAddToCartViewModel = scope.get<FormSelectionAddToCartViewModel>(
        parameters = { parametersOf(context) }
    )
    /**
     * Takes the [MainAddToCartViewModel] stored in the activity of the context. When no activity
     * can be resolved from the context, it falls back to the root Koin scope.
     */
    val mainAddToCartViewModel = try {
      val activity: ComponentActivity = context.requireFragmentActivity()
      val viewModelClass = MainAddToCartViewModel::class
      val viewModelStore = activity.viewModelStore
      val creationExtras = activity.defaultViewModelCreationExtras
      val viewModelParameters = contextParameters(activity, null)
      val factory = KoinViewModelFactory(
          viewModelClass, activity.getKoinScope(), null, viewModelParameters
      )
      // ViewModelProvider returns the instance already held in the activity's store and creates
      // one through the Koin factory only when none exists; the cast to Class<ViewModel> is needed
      // because the provider lookup expects a ViewModel class.
      ViewModelProvider(viewModelStore, factory, creationExtras)[viewModelClass.java as Class<ViewModel>] as MainAddToCartViewModel
    } catch (e: Exception) {
      org.koin.java.KoinJavaComponent.getKoin()
        .get<MainAddToCartViewModel>(parameters = contextParameters(context, null))
    }
    return DefaultAddToCartViewModel(
        createCurrentSelection, formSelectionAddToCartViewModel, mainAddToCartViewModel
    )
  }
}
