/*
 * Hosts the store availability button on the product detail screen and forwards each tap to the
 * StoreAvailabilityNavigator. On a tap it reads the current product detail and variant selection
 * from the activity-scoped ProductDetailCoordinatorViewModel and passes them on, together with the
 * activity's fragment manager. The tap is ignored while either value is null. The layout is
 * inflated when the view is built, so the button lookup in init depends on that layout containing
 * the button id.
 */
package com.obvador.platform.view.product.storeavailability.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.requireFragmentActivity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.view.product.detail.DetailLayouts
import com.obvador.platform.view.product.detail.ProductDetailIds
import com.obvador.platform.view.product.detail.viewmodel.ProductDetailCoordinatorViewModel
import com.obvador.platform.view.product.storeavailability.navigator.StoreAvailabilityNavigator
import com.obvador.platform.view.productcommon.model.UiProductDetail
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.java.KoinJavaComponent

/**
 * A [StoreAvailabilityView] implementation.
 */
open class PoqStoreAvailabilityView (
    context: Context,
    attrs: AttributeSet?
) : StoreAvailabilityView(context, attrs) {

    /**
     * Binding object to get the layout.
     */
    protected val binding: ViewDataBinding = inflateBinding(DetailLayouts.storeAvailabilityLayout)

    /**
     * The product detail view model to get the information to show.
     */
    protected val productDetailCoordinatorViewModel: ProductDetailCoordinatorViewModel by lazy {
        // Activity scoped view model; falls back to the root Koin scope when no activity is reachable
        try {
            // Resolving through the activity's ViewModelStore shares the coordinator instance that
            // holds that activity's product detail and selection; any exception falls through to
            // the root Koin scope lookup.
            val activity = context.requireFragmentActivity()
            val viewModelClass = ProductDetailCoordinatorViewModel::class
            val viewModelStore = activity.viewModelStore
            val creationExtras = activity.defaultViewModelCreationExtras
            val parameters = contextParameters(activity, null)
            val factory = KoinViewModelFactory(viewModelClass, activity.getKoinScope(), null, parameters)
            ViewModelProvider(viewModelStore, factory, creationExtras)
                .get(viewModelClass.java as Class<ViewModel>) as ProductDetailCoordinatorViewModel
        } catch (exception: Exception) {
            KoinJavaComponent.getKoin().scopeRegistry.rootScope
                .get<ProductDetailCoordinatorViewModel>(
                    ProductDetailCoordinatorViewModel::class,
                    null,
                    contextParameters(context, null)
                )
        }
    }

    /**
     * The navigator to navigate to store availability.
     */
    private val navigator: StoreAvailabilityNavigator by inject<StoreAvailabilityNavigator>()

    /**
     * Gives the binding the lifecycle owner of the context, so the layout's data bindings follow
     * that lifecycle.
     */
    init {
        binding.setLifecycleOwner(getContext().lifecycleOwner)

        findViewById<View>(ProductDetailIds.storeAvailabilityButton).apply {
            setButtonRole()

            // The listener hands both the host view and the clicked view to the companion
            // function, which has no instance of its own.
            setOnClickListener { view ->
                onStoreAvailabilityClicked(this@PoqStoreAvailabilityView, view)
            }
        }
    }

    /**
     * Because the companion lives inside the class, its function can read the view's protected
     * view model and private navigator through the instance it is passed.
     */
    companion object {

        /**
         * An store availability button listener.
         *
         * @param poqStoreAvailabilityView the view holding the view models and the navigator.
         * @param view the view that was clicked.
         */
        private fun onStoreAvailabilityClicked(
            poqStoreAvailabilityView: PoqStoreAvailabilityView,
            view: View
        ) {
            // The product detail value is cast to a nullable UiProductDetail, so a value that is
            // not set yet arrives at the check below as null.
            val productDetail = poqStoreAvailabilityView.productDetailCoordinatorViewModel.productDetailViewModel.productDetail.value as UiProductDetail?
            val selection = poqStoreAvailabilityView.productDetailCoordinatorViewModel.selection.value

            // Both values must be present, so a tap before the product or selection has loaded
            // does nothing.
            if (productDetail != null && selection != null) {
                // The fragment manager comes from the activity of the clicked view's context.
                poqStoreAvailabilityView.navigator.openStoreAvailability(
                    supportFragmentManager = view.context.requireFragmentActivity().supportFragmentManager,
                    view = view,
                    productDetail = productDetail,
                    currentSelection = selection
                )
            }
        }
    }
}
