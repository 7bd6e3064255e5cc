package com.obvador.platform.view.wishlist.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.bag.viewmodel.AddToBagViewModel
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListViewModel
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddPlatformProductToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.GetWishlistItems
import com.obvador.platform.component.wishlist.domain.interactor.MergeWishlist
import com.obvador.platform.component.wishlist.domain.model.WishlistItem
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.subjects.PublishSubject

/**
 * Implementation of [WishListViewModel] presentation model.
 *
 * @param addToBagViewModel used to add products to the bag.
 * @param addToBagObservable [Observable] emitting the products to add to the bag.
 * @param getWishlist [GetWishlistItems] to obtain the wishlist items.
 * @param deleteWishlist [MergeWishlist] to clear wish list.
 * @param deleteWishlistItem [AddPlatformProductToWishlist] to remove an item from wish list.
 * @param poqErrorToErrorStringMapper [Mapper] to map [PoqError] to a message.
 * @param wishlistItemsToProductsMapper [Mapper] to map the wishlist items to products.
 * @param screenName name of the screen, passed along when a product is added to the bag.
 * @param wishlistTracker [WishlistAnalytics] to track wish list user interactions.
 */
class WishListViewModelImpl(
    private val addToBagViewModel: AddToBagViewModel,
    private val addToBagObservable: Observable<Product>,
    private val getWishlist: GetWishlistItems,
    private val deleteWishlist: MergeWishlist,
    private val deleteWishlistItem: AddPlatformProductToWishlist,
    private val poqErrorToErrorStringMapper: Mapper<String, PoqError>,
    private val wishlistItemsToProductsMapper: Mapper<List<Product>, List<WishlistItem>>,
    private val screenName: String,
    private val wishlistTracker: WishlistAnalytics
) : BaseViewModel(), WishListViewModel {

    override val selectAllVisible = ObservableBoolean()
    override val loadingVisible = ObservableBoolean()
    override val emptyStateVisible = ObservableBoolean()
    override val bagCount = ObservableBoolean()
    override val errorMessage: Observable<String>
        get() = errorObservable

    override val wishListItems = MutableLiveData<List<Product>>()
    override val bagViewModel: AddToBagViewModel
        get() = addToBagViewModel

    private val errorPublishSubject: PublishSubject<String> = PublishSubject.create()
    /**
     * hide() exposes only the Observable side, so subscribers cannot push into the subject. A
     * PublishSubject drops errors emitted before anyone subscribes.
     */
    private val errorObservable: Observable<String> = errorPublishSubject.hide()

    /**
     * Every change to this list is followed by updateWishListState so the published flags match
     * it.
     */
    private var items: MutableList<Product> = mutableListOf()

    /**
     * Fetches items with getWishlist and replaces the local list; selectAllVisible stays true
     * until the response is handled.
     */
    override fun clearWishList() {
        selectAllVisible.set(true)
        // Responses are observed on the Android main thread, so every view-state update below runs
        // there.
        getWishlist()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> processGetWishListResponse(response) }
            .addTo(compositeDisposable)
    }

    override fun navigateToBag() {
        loadingVisible.set(true)
        // Clears the whole wishlist through deleteWishlist, with loading visible until the
        // response is handled.
        deleteWishlist()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> processClearWishListResponse(response) }
            .addTo(compositeDisposable)
    }

    override fun removeItem(product: Product) {
        loadingVisible.set(true)
        // Sends compatibilityId and externalID through deleteWishlistItem.add; the product itself
        // is kept for the response handler.
        deleteWishlistItem.add(product.compatibilityId, product.externalID)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { response -> processRemoveWishListItemResponse(response, product) }
            .addTo(compositeDisposable)
    }

    override fun onStart() {
        super.onStart()
        // Each product emitted by addToBagObservable is added to the bag, tagged with screenName.
        observeAddToBag()
    }

    private fun resetWishList() {
        items.clear()
        updateWishListState()
        wishlistTracker.clear()
    }

    private fun publishError(error: PoqError) {
        errorPublishSubject.onNext(poqErrorToErrorStringMapper.map(error))
    }

    private fun updateWishListState() {
        wishListItems.setValue(items)
        // These two flags are always opposite; zero items gives emptyStateVisible true and
        // bagCount false.
        emptyStateVisible.set(items.isEmpty())
        bagCount.set(!items.isEmpty())
    }

    private fun observeAddToBag() {
        addToBagObservable.subscribe {
            bagViewModel.addToBag(it, screenName)
        }.addTo(compositeDisposable)
    }

    private fun processClearWishListResponse(result: PoqResult<Unit, PoqError>) {
        loadingVisible.set(false)
        // The local list is emptied and the clear is tracked only when the request succeeds; a
        // failure adds an error message instead.
        if (result is PoqResult.Failure) publishError(result.error) else resetWishList()
    }

    private fun processGetWishListResponse(response: PoqResult<List<WishlistItem>, PoqError>) {
        // Reset before branching, so both success and failure end the select-all state.
        selectAllVisible.set(false)
        when (response) {
            is PoqResult.Success -> replaceItems(response.value)
            is PoqResult.Failure -> publishError(response.error)
        }
    }

    private fun processRemoveWishListItemResponse(result: PoqResult<Unit, PoqError>, product: Product) {
        loadingVisible.set(false)
        // The product leaves the local list and is tracked as removed only when the request succeeds.
        if (result is PoqResult.Failure) publishError(result.error) else removeItemFromList(product)
    }

    private fun removeItemFromList(product: Product) {
        items.remove(product)
        updateWishListState()
        wishlistTracker.removeFromWishlist(
            product.compatibilityId,
            product.externalID,
            product.compatibilityId,
            product.title
        )
    }

    private fun replaceItems(list: List<WishlistItem>) {
        // Cleared and refilled in place, so items keeps the same list instance.
        items.clear()
        items.addAll(wishlistItemsToProductsMapper.map(list))
        updateWishListState()
    }

}
