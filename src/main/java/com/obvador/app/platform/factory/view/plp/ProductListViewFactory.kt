package com.obvador.app.platform.factory.view.plp

import android.view.ViewGroup
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.navigation.AppNavigator
import com.obvador.app.platform.presentation.base.adapter.ItemViewHolderFactory
import com.obvador.app.platform.presentation.product.plp.factory.PlpViewModelFactory
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.view.product.plp.PlpProductViewHolder
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.plp.PlpConstants
import com.obvador.plp.PlpLayouts
import javax.inject.Inject
import javax.inject.Named

/**
 * The [ProductListViewFactory] is used to received a resource identifier to inflate.
 */
class ProductListViewFactory @Inject constructor(
        @Named("Source") private val source: String,
        private val navigator: AppNavigator,
        private val itemViewModelFactory: PlpViewModelFactory,
        private val customSnackBar: SnackBarDisplay
) : ItemViewHolderFactory<Product>() {

    /**
     * Method to inflate a [PlpProductViewHolder] by [ViewGroup] parent.
     *
     * @param parent The view container.
     * @return The new instance of the view holder.
     */
    override fun create(parent: ViewGroup): PlpProductViewHolder {
        val resources = parent.resources
        // The row layout id is looked up through the parent's resources each time a holder is
        // created, not held by the factory.
        val itemView = inflate(parent, resources.resolveResourceId(PlpLayouts.plpItemLayout))
        // Every holder shares the injected source, navigator and snack bar display, but gets its
        // own view model from createViewModel().
        return PlpProductViewHolder(itemView, source, navigator, PlpConstants.viewModel, itemViewModelFactory.createViewModel(), customSnackBar)
    }
}
