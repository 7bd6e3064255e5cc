/*
 * Data-binds a listing into its row through a view model injected once per holder. On a card tap
 * it logs an analytics event and calls the navigation callback with the listing's ids, its first
 * group and the shared-element views. Each bind rewires the tap to the current item.
 */
package com.obvador.platform.view.swipetolike.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.content.Context
import android.view.View
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.component.swipetolike.domain.analytics.SwipeToLikeAnalytics
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.core.ui.setDebouncedClickListener
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState
import com.obvador.platform.view.swipetolike.SwipeToLikeIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Base [RecyclerView.ViewHolder] to display data in the Swipe To Like feature
 */
public open class SwipeToLikeViewHolder(
    private val view: View,
    private val navigate: (Context, String?, String, List<String>?, String?, List<Pair<View, String>>?) -> Unit
) : SwipeToLikeViewHolderBase(view), KoinComponent {

    /**
     * Nullable; every use is a safe call, so a null binding skips those steps.
     */
    protected val binding: ViewDataBinding?

    private val viewModel: ProductListViewState by inject { parametersOf(view.context) }

    private val analyticsTracker: SwipeToLikeAnalytics by inject()

    init {
        binding = DataBindingUtil.bind<ViewDataBinding>(view)
        // Reading viewModel triggers the lazy Koin lookup, so the view model is built at
        // construction.
        binding?.setVariable(BR.viewModel, viewModel)
        view.setButtonRole()
    }

    public override fun bind(item: ProductListItem.UiListing) {
        binding?.lifecycleOwner = view.context.lifecycleOwner

        viewModel.bindListItem(item)
        // Applies the item now, so a recycled row does not draw the previous listing.
        binding?.executePendingBindings()
        binding?.root?.findViewById<View>(SwipeToLikeIds.productCard)?.setDebouncedClickListener(
            interval = 300
        ) { clickedView: View ->
            analyticsTracker.trackOpenPdp(item.productId, item.name)
            // With groups [a, b, c], a goes in as the fifth argument and c feeds the shared
            // elements. A null or empty group list passes null for both.
            navigate(
                view.context,
                item.listingId,
                item.productId,
                null,
                viewModel.groups.value?.getOrNull(0),
                buildSharedElements(
                    view.context,
                    viewModel.groups.value?.lastOrNull(),
                    clickedView,
                    binding?.root?.findViewById<View>(SwipeToLikeIds.productImage)
                )
            )
        }
    }
}
