/*
 * Shows a titled carousel of recommended products: product details are loaded through a shared
 * carousel view model, whose product cards feed the carousel, and each card click records the
 * card's recommendation slot before opening the product detail screen. setup must run first,
 * because it fills the lateinit binding and slot map that the click listener and observer read.
 * Within setup, the map and binding are prepared and the observer is attached before loading
 * starts.
 */
package com.obvador.app.client.view.recommendations

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obvador.app.client.databinding.RecommendationsCarouselBinding
import com.obvador.app.client.domain.model.RecommendationsCarousel
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.core.ui.di.KoinViewModelFactory
import com.obvador.core.ui.di.contextParameters
import com.obvador.platform.core.ui.getCurrentNavChildFragment
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract as ProductDetailCarouselViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

/**
 * Custom CarouselView for recommendations dynamic yield products
 *
 * @param context [Context]
 * @property navigator [AppNavigator] to navigate to products details
 * @param attrs [AttributeSet]
 */
class RecommendationsCarouselView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs),
    KoinComponent {

    private lateinit var binding: RecommendationsCarouselBinding
    /**
     * Maps product id to slot id for click tracking. It is filled once per setup call, and any
     * duplicate product id keeps its last slot.
     */
    private lateinit var productIdsWithSlotIds: Map<String, String>

    // Looked up from the current child fragment, then the activity, then the root Koin scope
    private val productDetailCarouselViewModel: ProductDetailCarouselViewModel by lazy {
        try {
            // When there is no current child fragment, the !! throws and control falls through to
            // the activity-scoped lookup below.
            val fragment = context.getCurrentNavChildFragment()!!
            ViewModelProvider(
                fragment.viewModelStore,
                KoinViewModelFactory(
                    ProductDetailCarouselViewModel::class,
                    fragment.getKoinScope(),
                    null,
                    contextParameters(context, null)
                ),
                fragment.defaultViewModelCreationExtras
            )[ProductDetailCarouselViewModel::class.java as Class<ViewModel>] as ProductDetailCarouselViewModel
        } catch (e: Exception) {
            try {
                val activity = context.requireFragmentActivity()
                ViewModelProvider(
                    activity.viewModelStore,
                    KoinViewModelFactory(
                        ProductDetailCarouselViewModel::class,
                        activity.getKoinScope(),
                        null,
                        contextParameters(activity, null)
                    ),
                    activity.defaultViewModelCreationExtras
                )[ProductDetailCarouselViewModel::class.java as Class<ViewModel>] as ProductDetailCarouselViewModel
            } catch (e: Exception) {
                // This last fallback resolves the view model from the root Koin scope without
                // going through any ViewModelStore.
                KoinJavaComponent.getKoin().scopeRegistry.rootScope
                    .get<ProductDetailCarouselViewModel>(
                        ProductDetailCarouselViewModel::class,
                        null,
                        contextParameters(context, null)
                    )
            }
        }
    }
    private val dynamicYieldViewModel: DynamicYieldViewModel by inject()
    /**
     * Koin's inject is lazy, so the activity is only required on the first card click.
     */
    private val navigator: AppNavigator by inject { parametersOf(context.requireFragmentActivity()) }

    /**
     * Setup of the view with a [RecommendationsCarousel] object
     */
    fun setup(recommendationsCarousel: RecommendationsCarousel) {
        // The map and binding must exist before bindCardClicks and observeProducts use them.
        // Loading comes last so the observer is already attached when cards arrive.
        productIdsWithSlotIds = buildSlotIdMap(recommendationsCarousel)
        inflateBinding()
        bindCardClicks()
        observeProducts()
        setupProductCarousel(recommendationsCarousel.title)
        productDetailCarouselViewModel.loadProductDetails(recommendationsCarousel.items)
    }

    /**
     * Pairs are made by index and stop at the shorter list. For example, items a, b, c with
     * slotIds s1, s2 give {a=s1, b=s2}, so clicks on c are not tracked.
     */
    private fun buildSlotIdMap(recommendationsCarousel: RecommendationsCarousel) =
        recommendationsCarousel.items.map { it.id }.zip(recommendationsCarousel.slotIds).toMap()

    private fun inflateBinding() {
        binding = RecommendationsCarouselBinding.inflate(LayoutInflater.from(context), this, true)
        binding.run {
            // The lifecycle owner is taken from the inflated root's context so that LiveData
            // expressions in the layout update.
            lifecycleOwner = binding.root.context.lifecycleOwner
            setCarouselViewModel(productDetailCarouselViewModel)
            executePendingBindings()
        }
    }

    /**
     * A card with no slot id skips tracking, but navigation still happens for every click.
     */
    private fun bindCardClicks() =
        binding.carouselView.setOnProductCardClickListener { productCard, _ ->
            productIdsWithSlotIds[productCard.productId]?.let { slotId ->
                dynamicYieldViewModel.trackClick(slotId)
            }
            navigator.goToNewProductDetail(
                context = context,
                productId = productCard.productId,
                listingId = productCard.listingId,
                variantId = null,
                source = ""
            )
        }

    /**
     * Each emitted list of product cards is handed straight to the carousel's setUp.
     */
    private fun observeProducts() =
        productDetailCarouselViewModel.productCards.observe(
            context,
            binding.carouselView::setUp
        )

    private fun setupProductCarousel(title: String) {
        binding.carouselView.setUpTitle(title)
    }
}
