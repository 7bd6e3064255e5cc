/*
 * Shows a product carousel whose cards come from an injected view model, with an optional title
 * and an error screen. Calling setUp is what wires it together: it binds the view model to the
 * layout, points the error screen's retry at the same reference list, observes the view model's
 * error, and then starts a load unless one was already requested. While the error value is
 * non-null the error screen is shown. Product clicks and the button config go straight through to
 * the inner carousel.
 */
package com.obvador.platform.view.productdetailcarousel.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.obvador.app.platform.databinding.visibilityFromBoolean
import com.obvador.core.ui.view.screen.ErrorScreen
import com.obvador.platform.component.product.detail.domain.model.Reference
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.model.ProductCarouselButtonConfig
import com.obvador.platform.uicomponents.productcarousel.ui.ProductCarouselView
import com.obvador.platform.view.productdetailcarousel.BR
import com.obvador.platform.view.productdetailcarousel.R
import com.obvador.platform.view.productdetailcarousel.viewmodel.ProductDetailCarouselViewModelContract
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Custom view containing a product carousel.
 */
open class PoqProductDetailCarouselView(context: Context, attrs: AttributeSet?) :
    ProductDetailCarouselView(context, attrs) {

    /**
     * Inflated when the view is constructed, and declared before the lookups below, because
     * property initializers run in order and those lookups read binding.root.
     */
    protected val binding: ViewDataBinding =
        inflateBinding(this, R.layout.product_detail_carousel)

    /**
     * Koin resolves this on first access and passes the view's context as the injection parameter.
     */
    protected val productDetailCarouselViewModel: ProductDetailCarouselViewModelContract by inject {
        parametersOf(this.context)
    }

    /**
     * The layout must hold a ProductCarouselView under this id, or this cast throws while the view
     * is being constructed.
     */
    private val productCarousel = binding.root.findViewById<View>(R.id.product_detail_carousel_recycler_view) as ProductCarouselView
    /**
     * Nullable, so layouts without a title view are allowed and the setTitle calls become no-ops.
     */
    private val title: TextView? = binding.root.findViewById<TextView>(R.id.title)

    /**
     * Lazy, so the search of this view's hierarchy happens only when setUp or the observer first
     * touches it.
     */
    private val errorScreen: ErrorScreen? by lazy {
        findViewById<ErrorScreen>(R.id.errorScreen)
    }

    /**
     * Passes true whenever the view model reports an error and false once it is reset to null,
     * which happens at the start of every load.
     */
    private val errorObserver = Observer<Any?> {
        errorScreen?.visibilityFromBoolean(it != null)
    }

    override fun setOnProductClick(onProductClick: ((ProductCard, View) -> Unit)?) {
        productCarousel.setOnProductCardClickListener(onProductClick)
    }

    override fun setTitle(titleText: String?) {
        if (titleText == null) {
            // A null title hides the view and leaves the bound title variable unchanged.
            title?.visibility = View.GONE
        } else {
            // Executing pending bindings here applies the new text before the view becomes
            // visible, so stale text never shows.
            binding.setBindingVariable(BR.title, titleText)
            binding.executePendingBindings()
            title?.visibility = View.VISIBLE
        }
    }

    /**
     * This method binds the [PoqProductDetailCarouselView] design to [productDetailCarouselViewModel]
     * using DataBinding and sets up the error screen.
     *
     * It then triggers the fetch of the product cards if it has not been done yet.
     */
    override fun setUp(productDetailIdsList: List<Reference>) {
        bindView()
        setUpErrorScreen(productDetailIdsList)
        setButtonRole()
        // If setUp runs again on a view model that already loaded, or is still loading, no second
        // request is made.
        if (!productDetailCarouselViewModel.isInitialized) {
            productDetailCarouselViewModel.loadProductDetails(productDetailIdsList)
        }
    }

    override fun setUpButton(config: ProductCarouselButtonConfig?) {
        productCarousel.setUpButton(config)
    }

    private fun setUpErrorScreen(productDetailIdsList: List<Reference>) {
        errorScreen?.setButtonAction {
            productDetailCarouselViewModel.loadProductDetails(productDetailIdsList)
        }
        // Removing first means repeated setUp calls leave exactly one registration of this
        // observer.
        productDetailCarouselViewModel.error.removeObserver(errorObserver)
        productDetailCarouselViewModel.error.observe(context.lifecycleOwner, errorObserver)
    }

    private fun bindView() {
        binding.setBindingVariable(BR.viewModel, productDetailCarouselViewModel)
        binding.executePendingBindings()
        binding.lifecycleOwner = context.lifecycleOwner
    }
}
