/*
 * Shows a titled product carousel whose cards come from a view model that is injected with this
 * view's context. When the view is built, it binds that view model, sends the observed product
 * cards to the inner carousel and turns card taps into product navigation. Each setUp call sets
 * the title and the view-all button, then asks the view model to load the carousel.
 */
package com.obvador.platform.view.urlproductcarousel.ui

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.databinding.ViewDataBinding
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.livedata.observe
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.model.ProductCarouselButtonConfig
import com.obvador.platform.uicomponents.productcarousel.ui.ProductCarouselView
import com.obvador.platform.view.urlproductcarousel.BR
import com.obvador.platform.view.urlproductcarousel.R
import com.obvador.platform.view.urlproductcarousel.model.UrlProductCarousel
import com.obvador.platform.view.urlproductcarousel.navigator.UrlProductCarouselNavigator
import com.obvador.platform.view.urlproductcarousel.viewmodel.UrlProductCarouselState
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

internal open class PoqUrlProductCarouselView constructor(context: Context, attrs: AttributeSet?) : UrlProductCarouselView(context, attrs) {

    /**
     * The data binding for the view.
     */
    protected val binding: ViewDataBinding =
        inflateBinding(this, R.layout.view_poq_url_product_carousel)

    /**
     * The data binding view model.
     */
    protected val urlProductCarouselViewModel: UrlProductCarouselState by inject { parametersOf(context) }

    /**
     * Looked up in the inflated layout, so binding must be declared and initialized first.
     * requireViewById throws if the id is missing.
     */
    private val productCarouselView: ProductCarouselView = binding.root.requireViewById(R.id.url_product_carousel_recycler_view)

    /**
     * Injected lazily on first use, with the fragment activity found from this view's context.
     */
    private val navigator: UrlProductCarouselNavigator by inject { parametersOf(context.requireFragmentActivity()) }

    private fun handleClick(productCard: ProductCard, view: View) {
        // A card with no images gives an empty URL, not null.
        val imageUrl = productCard.images.firstOrNull().orEmpty()
        // Pairs the tapped card view and its product image view as shared elements for the
        // transition to the product screen.
        val sharedElements = buildSharedElements(
            view.context,
            imageUrl,
            view,
            view.findViewById(R.id.product_iv_image)
        ).toTypedArray()
        navigator.navigateToProduct(
            context,
            productCard.productId,
            productCard.listingId,
            imageUrl,
            *sharedElements
        )
    }

    private fun setupBinding() {
        // The view model is set and the pending bindings are run before the lifecycle owner is
        // attached.
        binding.setBindingVariable(BR.viewModel, urlProductCarouselViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
    }

    private fun setupProductCarouselView(urlProductCarousel: UrlProductCarousel) {
        productCarouselView.setUpTitle(urlProductCarousel.title)
        // The view-all button opens this carousel's own URL through the navigator.
        val viewAll = context.getString(R.string.product_url_carousel_view_all)
        productCarouselView.setUpButton(
            ProductCarouselButtonConfig(
                title = viewAll,
                clickAction = {
                    navigator.openUrl(context, urlProductCarousel.url)
                }
            )
        )
    }

    init {
        setupBinding()
        // Registered once when the view is built. Later setUp calls only start loads, and their
        // results reach the carousel through this observer.
        urlProductCarouselViewModel.productCards.observe(context) {
            productCarouselView.setUp(it)
        }
        productCarouselView.setOnProductCardClickListener { productCard, view ->
            handleClick(productCard, view)
        }
    }

    override fun setUp(urlProductCarousel: UrlProductCarousel) {
        setupProductCarouselView(urlProductCarousel)
        // The title and button are set before loading starts, so they are in place while the cards
        // are still pending.
        urlProductCarouselViewModel.loadProductCarousel(urlProductCarousel)
    }
}
