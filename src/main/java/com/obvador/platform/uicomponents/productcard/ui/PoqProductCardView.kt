package com.obvador.platform.uicomponents.productcard.ui

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.lifecycle
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.accompanist.pager.PagerState
import com.obvador.core.presentation.BindingVariables
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.inflateBinding
import com.obvador.platform.core.ui.setBindingVariable
import com.obvador.platform.core.ui.compose.PoqTheme
import com.obvador.platform.core.ui.compose.image.display
import com.obvador.platform.uicomponents.StyledLayoutParams
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcard.viewmodel.ProductCardViewModel
import kotlin.math.roundToInt
import org.koin.core.component.inject

/**
 * Generic ProductCard View
 */
public open class PoqProductCardView(context: Context, attrs: AttributeSet?) :
    ProductCardView(context, attrs, R.attr.defaultPoqProductCardViewStyle), DefaultLifecycleObserver {

    /**
     * Layout Params for a child of a Product Card, read from the styled attributes
     */
    public class LayoutParams(context: Context, attrs: AttributeSet?) :
        StyledLayoutParams(context, attrs, R.styleable.PoqProductCard, R.styleable.PoqProductCard_layout_section) {

        /**
         * This empty companion object lets callers declare extension members on LayoutParams.
         */
        public companion object
    }

    /**
     * The binding to be inflated in the view
     */
    protected lateinit var binding: ViewDataBinding

    /**
     * The view model of the component, which will manage the data
     */
    protected val productCardViewModel: ProductCardViewModel by inject()

    /**
     * Pager state of compose to know which is the current image
     */
    private var pagerState: PagerState? by mutableStateOf(null)

    /**
     *  Perform inner views child layout on the first attach to window.
     */
    private var pendingChildLayout = true

    /**
     * The index of the image that is displayed
     */
    override val imageIndex: Int
        get() = pagerState?.currentPage ?: 0

    /**
     * This runs after the property initializers above, so pendingChildLayout is already true when
     * init runs.
     */
    init {
        init(attrs)
    }

    /**
     * Initialize a Product Card
     *
     * @param attrs The attributes
     * @param layout The layout to show
     */
    private fun init(attrs: AttributeSet?, layout: ProductCardLayout = ProductCardLayout.Vertical) {
        context.lifecycle.addObserver(this)
        val attributeSet = context.obtainStyledAttributes(attrs, R.styleable.PoqProductCard, 0, 0)
        // Without a layout attribute, the layout parameter's ordinal is used, which is Vertical by
        // default. Unknown values fall back to horizontal.
        val layoutId = when (attributeSet.getInteger(R.styleable.PoqProductCard_layout, layout.ordinal)) {
            ProductCardLayout.Vertical.ordinal -> R.layout.poq_product_card_vertical
            ProductCardLayout.Horizontal.ordinal -> R.layout.poq_product_card_horizontal
            else -> R.layout.poq_product_card_horizontal
        }
        // binding is lateinit and must be assigned before bindCard reads it.
        binding = inflateBinding(layoutId)
        // A missing view_height gives 0, which clears the minimum height. A value of 120.6 px
        // becomes 121.
        val custonHeight = attributeSet.getDimension(R.styleable.PoqProductCard_view_height, 0f)
        findViewById<View>(R.id.productCardContainer)?.minimumHeight = custonHeight.roundToInt()
        attributeSet.recycle()
        bindCard()
    }

    /**
     * Bind the view model to the binding and set its lifecycle owner
     */
    private fun bindCard() {
        binding.setBindingVariable(BindingVariables.viewModel, productCardViewModel)
        binding.lifecycleOwner = context.lifecycleOwner
        binding.executePendingBindings()
    }

    /**
     * Get the composable view that contains the product image
     */
    private fun getProductImageCompose(): ComposeView? {
        // This is null when the layout has no productImageCompose view or that view is not a
        // ComposeView.
        return findViewById<View>(R.id.productImageCompose) as? ComposeView
    }

    /**
     * Set the product images in the composable view
     */
    private fun setProductImageCompose(productCard: ProductCard) {
        getProductImageCompose()?.apply {
            setContent {
                PoqTheme {
                    // Only exactly one image skips the pager. An empty list takes the pager
                    // branch.
                    if (productCard.images.size == 1) {
                        display(url = productCard.images[0])
                    } else {
                        // setUp assigns a fresh pager state before setting content, so each bind
                        // starts a new pager.
                        pagerState?.let {
                            display(
                                pagerState = it,
                                images = productCard.images,
                                onImageClick = {
                                    this@PoqProductCardView.performClick()
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams {
        return LayoutParams(context, null)
    }

    /**
     * Children inflated from XML get these params, so their section attribute is read.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Children are moved only on the first attach. Later reattachments leave them where they
        // are.
        if (pendingChildLayout) {
            // Section value of a child's layout params to the id of its placeholder container
            val idMap = mapOf(
                0 to R.id.mainContainer,
                1 to R.id.imageContainer,
                2 to R.id.visibilityContainer,
                3 to R.id.informationContainer,
                4 to R.id.preContentContainer,
                5 to R.id.postContentContainer
            )
            // The children are copied to a list first because they are removed while iterating.
            // Children without these LayoutParams get -1 and stay in place.
            this.children.toList().forEach { child ->
                val styleId = when (val layoutParams = child.layoutParams) {
                    is LayoutParams -> layoutParams.styleableValue
                    else -> -1
                }

                // Section values outside 0 to 5 leave the child where it is.
                idMap[styleId]?.let { placeHolder ->
                    val childContainer = child.parent as ViewGroup
                    // A view that still has a parent cannot be added elsewhere, so it is detached
                    // first.
                    childContainer.removeView(child)

                    val placeHolderContainer = findViewById<ViewGroup>(placeHolder)
                    placeHolderContainer.addView(child)
                    // A placeholder is made visible only once it holds a moved child.
                    placeHolderContainer.visibility = View.VISIBLE
                }
            }
            if (idMap.isNotEmpty()) {
                invalidate()
                requestLayout()
            }
            pendingChildLayout = false
        }
    }
    /**
     * On this lifecycle event, the ComposeView with the product image is handled if there is one
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        getProductImageCompose()?.disposeComposition()
    }

    /**
     * Bind a product card
     *
     * @param productCard The product card to bind
     */
    override fun setUp(productCard: ProductCard) {
        productCardViewModel.bindProductCard(productCard)
        // The pager state is replaced before the content is set, so imageIndex reads the state of
        // the new card.
        pagerState = PagerState()
        setProductImageCompose(productCard)
        invalidate()
        requestLayout()
        binding.executePendingBindings()
    }
}
