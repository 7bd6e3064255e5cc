package com.obvador.platform.uicomponents.productcarousel.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.obvador.core.presentation.BindingVariables
import com.obvador.core.presentation.R
import com.obvador.platform.core.ui.setDebouncedClickListener
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.uicomponents.productcarousel.viewmodel.ProductCarouselViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * View holder for displaying [ProductCard] objects
 */
open class ProductCarouselCardViewHolder(view: View) :
    ProductCarouselViewHolder(view), KoinComponent {

    /**
     * The item layout's binding (made here, as the adapter inflates the item without data binding);
     * null for a layout that has none: then no view model is set and no click listener is attached,
     * but bind still posts the card.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)
    private val viewModel: ProductCarouselViewModel by inject()

    init {
        binding?.let {
            it.setVariable(BindingVariables.viewModel, viewModel)
            // Needs a lifecycle owner so observable data in the layout refreshes the view.
            it.lifecycleOwner = view.context.lifecycleOwner
        }

        view.setButtonRole()
    }

    override fun bind(
        productCard: ProductCard,
        onClick: ((ProductCard, View) -> Unit)?,
    ) {
        binding?.let {
            val productCardView = it.root?.findViewById<View>(R.id.product_card_view)
            productCardView?.let {
                // Taps within 500 ms of the previous one are ignored, so a double tap calls
                // onClick once.
                it.setDebouncedClickListener(interval = 500) { view ->
                    onClick?.invoke(productCard, view)
                }
            }
        }

        // Posted on every bind because a recycled holder must show its new card.
        viewModel.postProductCard(productCard)
    }
}
