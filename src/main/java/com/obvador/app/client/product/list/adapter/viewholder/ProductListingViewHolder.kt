/*
 * Binds one product card in the listing to a shared view state, and on a debounced click queues a
 * background work request before opening product detail. bind sets the lifecycle owner, binds the
 * form picker, then attaches the click listener and pushes the item into the view state. Both
 * navigation paths send selected forms only when the form picker setting is on. Shared-element
 * data goes along only when the card shows its first image.
 */
package com.obvador.app.client.product.list.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.setDebouncedClickListener
import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.databinding.DataBindingUtil
import androidx.work.WorkManager
import com.obvador.app.client.product.list.domain.factory.PlpItemClickedWorkRequestFactory
import com.obvador.app.client.product.list.domain.model.ProductListingCustomData
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.uicomponents.productcard.ui.ProductCardView
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.ProductListSettings
import com.obvador.platform.view.product.list.ProductListSettingsHolder
import com.obvador.platform.view.product.list.adapter.viewholder.ProductListingViewHolder as PlatformProductListingViewHolder
import com.obvador.platform.view.product.list.model.ProductListItem
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState
import com.store.liverpoolfc.R
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

class ProductListingViewHolder constructor(
    private val view: View,
    private val navigate: (context: Context, productId: String, listingId: String, forms: List<String>?, campaignId: String?, sharedElements: List<androidx.core.util.Pair<View, String>>) -> Unit
) : PlatformProductListingViewHolder(view, navigate) {

    /**
     * Resolved through Koin with the view's context as a parameter, and bound into the layout in
     * init.
     */
    private val viewModel: ProductListViewState by inject { parametersOf(view.context) }
    private val listingFactory: PlpItemClickedWorkRequestFactory by inject()

    private fun enqueueProductOpenedEvent() {
        // Nothing is queued when the card value is null, its custom data is not
        // ProductListingCustomData, or klevuAttributes is null; otherwise the factory's request
        // goes to WorkManager, so the click handler does not wait on the send.
        viewModel.productCard.value?.let { data ->
            (data.customData as? ProductListingCustomData)
                ?.klevuAttributes?.let { klevuAttributes ->
                    listingFactory.createWorkRequest(klevuAttributes).let {
                        WorkManager.getInstance(view.context).enqueue(it)
                    }
                }
        }
    }

    init {
        // Later calls reach the binding only through safe calls, so a null binding skips them
        // silently.
        binding = DataBindingUtil.bind(view)
        // binding variable id of the view model
        binding?.setVariable(11, viewModel)
        view.setButtonRole()
    }

    private fun bindProductCardClick(item: ProductListItem.UiListing) {
        // If the card is not found, no listener is set and the item is not pushed into the view
        // state.
        binding?.root?.findViewById<ProductCardView>(ProductListIds.productCard)?.let { it ->
            it.setDebouncedClickListener(300L) { clickedView ->
                enqueueProductOpenedEvent()

                // Shared element transition only when the first image is shown
                if (it.imageIndex == 0) {
                    navigateToDetailWithView(item, clickedView)
                } else {
                    navigateToDetail(item)
                }
            }
            // executePendingBindings applies the new item's values at once rather than on the next
            // frame, which matters for reused holders.
            viewModel.bindListItem(item)
            binding?.executePendingBindings()
        }
    }


    override fun bind(uiListing: ProductListItem.UiListing, state: LazyListState) {
        // Set on each bind so bound observables follow the current context's lifecycle.
        binding?.lifecycleOwner = view.context.lifecycleOwner

        bindFormPicker(uiListing, state)
        bindProductCardClick(uiListing)
    }

    private fun getSelectedOptions(item: ProductListItem.UiListing): List<String>? =
        if ((ProductListSettingsHolder.settingsFactory() as ProductListSettings).showFormPicker) item.selectedForms else null

    private fun navigateToDetail(item: ProductListItem.UiListing) {
        // Plain navigation sends no campaign id and an empty shared-element list.
        navigate(
            view.context,
            item.productId,
            item.listingId,
            getSelectedOptions(item),
            null, listOf()
        )
    }

    private fun navigateToDetailWithView(item: ProductListItem.UiListing, clickedView: View) {
        // The first group serves as both campaign id and shared-element input; an empty or null
        // group list gives null for both.
        navigate(
            view.context,
            item.productId,
            item.listingId,
            getSelectedOptions(item),
            viewModel.groups.value?.getOrNull(0),
            view.context.buildSharedElements(
                viewModel.groups.value?.firstOrNull(),
                clickedView,
                binding?.root?.findViewById(R.id.product_card_image)
            ) as List<androidx.core.util.Pair<View, String>>
        )
    }
}
