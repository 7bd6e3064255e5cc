package com.obvador.app.platform.presentation.wishlist.viewModel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagViewModel
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

/**
 * The wishlist screen ViewModel.
 */
interface WishListViewModel : BaseViewModelContract {

    /**
     * Used to display a message for the user and log the issue when operations go wrong
     */
    val errorMessage: Observable<String>

    /**
     * The [List] of products as a [LiveData] to make sure UI gets updated when new products
     * are added to wishlist.
     */
    val wishListItems: LiveData<List<Product>>

    /**
     * Used to show/hide empty state.
     */
    val emptyStateVisible: ObservableBoolean

    /**
     * Used to show the current bag items count.
     */
    val bagCount: ObservableBoolean

    /**
     * Destination bag view model
     */
    val bagViewModel: AddToBagViewModel

    /**
     * Show/Hide the loading indicator
     */
    val loadingVisible: ObservableBoolean

    /**
     * Show/Hide select all button
     */
    val selectAllVisible: ObservableBoolean

    /**
     * Handles clear wishlist action
     */
    fun clearWishList()

    /**
     * Navigate to bag screen
     */
    fun navigateToBag()

    /**
     * Removes an item from wishlist.
     */
    fun removeItem(item: Product)
}
