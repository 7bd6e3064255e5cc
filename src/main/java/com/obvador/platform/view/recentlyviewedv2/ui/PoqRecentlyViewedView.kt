/*
 * Shows a carousel of recently viewed products, driven by a coordinator view-model and a
 * navigator. Every setUp call asks the view-model to load data for the given listing. The binding,
 * card click listener and view-all button are wired only on the first call. The view-model is
 * resolved lazily on first use: from the current navigation child fragment's store, then the
 * activity's store, then the root Koin scope. Card clicks and the view-all button both route
 * through the navigator, which is built with the hosting fragment activity.
 */
package com.obvador.platform.view.recentlyviewedv2.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.model.ProductCarouselButtonConfig
import com.obvador.platform.uicomponents.productcarousel.ui.ProductCarouselView
import com.obvador.platform.view.recentlyviewedv2.BR
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedIds
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedLayouts
import com.obvador.platform.view.recentlyviewedv2.RecentlyViewedStrings
import com.obvador.platform.view.recentlyviewedv2.navigator.RecentlyViewedNavigator
import com.obvador.platform.view.recentlyviewedv2.viewmodel.RecentlyViewedCoordinatorViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * [RecentlyViewedView] that show recently view products
 */
open class PoqRecentlyViewedView
constructor(
    context: Context,
    attrs: AttributeSet?
) : RecentlyViewedView(context, attrs) {

    /**
     * The binding of the view
     */
    protected val binding: ViewDataBinding = inflateBinding(RecentlyViewedLayouts.recently_viewed_view)

    /**
     * Store the value that indicates if the view is initialized or not
     */
    private var initialized = false

    /**
     * The coordinator view-model, taken from the current navigation child fragment,
     * else from the activity, else from the root Koin scope
     */
    protected val recentlyViewedCoordinatorViewModel: RecentlyViewedCoordinatorViewModel by lazy {
        try {
            // The !! throws when there is no current navigation child fragment, and that exception
            // sends resolution to the activity branch below.
            val fragment = context.getCurrentNavChildFragment()!!
            // Using the fragment's store and Koin scope ties the view-model to that fragment, so
            // views in the same fragment get the same instance.
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(
                    RecentlyViewedCoordinatorViewModel::class,
                    fragment.getKoinScope(),
                    null,
                    contextParameters(context, null)
                ),
                fragment.defaultViewModelCreationExtras
            ).get(RecentlyViewedCoordinatorViewModel::class.java)
        } catch (fragmentException: Exception) {
            // Reached when fragment lookup or creation throws for any reason.
            try {
                val activity = context.requireFragmentActivity()
                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(
                        RecentlyViewedCoordinatorViewModel::class,
                        activity.getKoinScope(),
                        null,
                        contextParameters(activity, null)
                    ),
                    activity.defaultViewModelCreationExtras
                ).get(RecentlyViewedCoordinatorViewModel::class.java)
            } catch (activityException: Exception) {
                // Last fallback, used when neither a fragment nor a fragment activity can be
                // found; this resolves straight from Koin without any ViewModelStore.
                KoinJavaComponent.getKoin().scopeRegistry.rootScope.get<RecentlyViewedCoordinatorViewModel>(
                    RecentlyViewedCoordinatorViewModel::class,
                    null,
                    contextParameters(context, null)
                )
            }
        }
    }

    /**
     * The [RecentlyViewedNavigator] for routing
     */
    private val recentlyViewedNavigator: RecentlyViewedNavigator by inject { parametersOf(context.requireFragmentActivity()) }

    /**
     * The [ProductCarouselView]
     */
    private val carousel = findViewById<ProductCarouselView>(RecentlyViewedIds.product_carousel)

    /**
     * Setup the view
     */
    override fun setUp(listingId: String?, forceRefresh: Boolean) {
        // The flag makes repeated setUp calls only reload data, so listeners and bindings are
        // never attached twice.
        if (!initialized) {
            setUpBinding()
            // If the layout has no view with this id, the carousel is null and both click wiring
            // and the view-all button are skipped.
            carousel?.let { view ->
                view.setOnProductCardClickListener { productCard: ProductCard, _ -> openProduct(productCard) }
            }
            setUpViewAllButton()
            initialized = true
        }
        // Runs on every call; forceRefresh becomes showLoading, so setUp(id) from the extension
        // loads with showLoading false.
        recentlyViewedCoordinatorViewModel.loadForListing(listingId = listingId, showLoading = forceRefresh)
    }

    /**
     * Setup the view binding
     */
    private fun setUpBinding() {
        // Reading the lazy property here is what triggers the view-model resolution chain on first
        // setup.
        binding.setBindingVariable(BR.viewModel, recentlyViewedCoordinatorViewModel)
        binding.executePendingBindings()
        // Giving the binding a lifecycle owner lets lifecycle-aware values in the layout update
        // the UI.
        binding.lifecycleOwner = context.lifecycleOwner
    }

    /**
     * Setup the button for view all
     */
    private fun setUpViewAllButton() {
        // The navigator is injected lazily, so the fragment activity is only required when it is
        // first used.
        carousel?.setUpButton(
            ProductCarouselButtonConfig(
                title = context.getString(RecentlyViewedStrings.recently_viewed_view_all),
                clickAction = { recentlyViewedNavigator.openViewAll(context) }
            )
        )
    }

    /**
     * Open the product detail page
     */
    private fun openProduct(productCard: ProductCard) {
        // These ids come from ProductCardMapper: productId is the product detail id and listingId
        // is the selected variant id.
        recentlyViewedNavigator.openProductDetail(context = context, productId = productCard.productId, listingId = productCard.listingId)
    }
}
