package com.obvador.platform.view.product.list.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.compose.foundation.lazy.LazyListState
import androidx.core.util.Pair
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import androidx.databinding.library.baseAdapters.BR
import com.obvador.platform.component.product.selection.domain.model.form.Colour
import com.obvador.platform.core.ui.buildSharedElements
import com.obvador.platform.core.ui.lifecycleOwner
import com.obvador.platform.core.ui.setButtonRole
import com.obvador.platform.core.ui.setDebouncedClickListener
import com.obvador.platform.uicomponents.productcard.ui.ProductCardView
import com.obvador.platform.view.formselection.form.picker.view.ComposeFormPickerView
import com.obvador.platform.view.product.list.ProductListIds
import com.obvador.platform.view.product.list.ProductListSettings
import com.obvador.platform.view.product.list.model.ProductListItem.UiListing
import com.obvador.platform.view.product.list.ProductListSettingsHolder
import com.obvador.platform.view.product.list.viewmodel.ProductListViewState
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

/**
 * Default implementation of a [ListingViewHolder]
 */
open class ProductListingViewHolder(
    view: View,
    private val navigate: (
        context: Context,
        productTitle: String,
        productId: String,
        preselectedProperties: List<String>?,
        colourId: String?,
        sharedElements: List<Pair<View, String>>,
    ) -> Unit,
) : ListingViewHolder(view), KoinComponent {

    /**
     * the [ViewDataBinding] for this [view] if it is a layout file.
     */
    protected var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    /**
     * The viewModel for this view holder.
     */
    private val viewModel: ProductListViewState by inject {
        // Resolved lazily with this item's context, but the init block reads it, so it is created
        // with the holder.
        parametersOf(itemView.context)
    }

    init {
        // binding is nullable; when null, the variable is not set and every later binding step in
        // this class is skipped.
        binding?.setVariable(BR.viewModel, viewModel)

        view.setButtonRole()
    }

    override fun bind(uiListing: UiListing, state: LazyListState) {
        binding?.run {
            // Set on every bind, before the form picker and click listener are bound.
            lifecycleOwner = itemView.context.lifecycleOwner
        }

        bindFormPicker(uiListing, state)

        bindProductCardClick(uiListing)
    }

    /**
     * Binds the given form picker to view its options.
     */
    protected open fun bindFormPicker(uiListing: UiListing, state: LazyListState) {
        // Returns without binding when there is no binding or the layout has no form picker.
        val formPickerView = binding?.root
            ?.findViewById<ComposeFormPickerView>(ProductListIds.formPicker)
            ?: return

        // Only the last non-empty group whose first form is a Colour is shown: for [[Size],
        // [Colour A], [Colour B]] that is [Colour B]. With no match the picker gets an empty list.
        val formGroups = uiListing.forms.lastOrNull { it.isNotEmpty() && it[0].form is Colour } ?: emptyList()
        // A picked option is sent to the form selection under this listing's id.
        formPickerView.bindForms(formGroups, lazyState = state) {
            viewModel.productListViewModel
                .selectionHandler
                .selectForm(uiListing.listingId, it)
        }
    }

    /**
     * Binds a OnClickListener for the [uiListing].
     */
    private fun bindProductCardClick(uiListing: UiListing) {
        val productCardView = binding?.root?.findViewById<ProductCardView>(ProductListIds.productCard) ?: return
        // Clicks are debounced by 300 ms, so a quick double tap does not navigate twice.
        productCardView.setDebouncedClickListener(300L) {
            // On the first image the clicked view is passed on for the transition animation
            when (productCardView.imageIndex) {
                0 -> navigateToDetailWithView(uiListing, it)
                else -> navigateToDetail(uiListing)
            }
        }

        // The view model takes this listing on every bind; the first-image navigation reads its
        // groups.
        viewModel.bindListItem(uiListing)
        binding?.executePendingBindings()
    }

    /**
     * Returns the selected option ids of the passed [uiListing] to preselect them.
     *
     * It will return [null] if [ProductListSettings.showFormPicker] is false.
     */
    private fun getSelectedOptions(uiListing: UiListing): List<String>? {
        // Read at click time, so a change to the setting also applies to holders already on
        // screen.
        return if (ProductListSettingsHolder.settingsFactory().showFormPicker) {
            uiListing.selectedForms
        } else {
            null
        }
    }

    /**
     * Navigates to the Product detail screen that corresponds to the passed [uiListing].
     */
    private fun navigateToDetail(uiListing: UiListing) {
        // No colour id and no shared elements here; only the first-image path supplies them.
        navigate(
            itemView.context,
            uiListing.productId,
            uiListing.listingId,
            getSelectedOptions(uiListing),
            null,
            emptyList(),
        )
    }

    /**
     * Navigates to the Product detail screen that corresponds to the passed [uiListing] using the [view]
     * to support transition animation.
     */
    private fun navigateToDetailWithView(uiListing: UiListing, view: View) {
        // The colour id is the first group and the shared elements use the last group; both are
        // null when the groups value is null, and the sharedElementView may be absent.
        navigate(
            itemView.context,
            uiListing.productId,
            uiListing.listingId,
            getSelectedOptions(uiListing),
            viewModel.groups.value?.getOrNull(0),
            itemView.context.buildSharedElements(
                viewModel.groups.value?.lastOrNull(),
                view,
                binding?.root?.findViewById<View>(ProductListIds.sharedElementView)
            ) as List<Pair<View, String>>,
        )
    }
}
