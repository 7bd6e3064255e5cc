/*
 * Holds one selected item, mirrors whether it is wishlisted, and turns submit into an add or
 * remove on the shared MainAddToWishlistViewModel. setSelectedItem replaces both the selection and
 * the Rx subscription to observeIsWishlisted that feeds isWishlisted, and clearSelection drops
 * both. submit picks its direction from isWishlisted, so it depends on that flag tracking the
 * current selection. A mediator also derives isWishlistedState from the shared in-flight id set
 * and the selected item's ids.
 */
package com.obvador.platform.view.addtowishlistv3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obvador.platform.component.wishlistv3.domain.interactor.ObserveWishlistContains
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.view.addtowishlistv3.model.AddToWishlistDTO
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

/**
 * Default implementation of [AddToWishlistViewModel]
 */

internal class AddToWishlistViewModelImpl(
    private val observeIsWishlisted: ObserveWishlistContains,
    private val mainAddToWishlistViewModel: MainAddToWishlistViewModel
) : AddToWishlistViewModel {

    override val isWishlisted = MutableLiveData(false)
    private val selectedItem = MutableLiveData<AddToWishlistDTO?>()
    private val disposables = CompositeDisposable()

    private val isWishlistedState: LiveData<Boolean>

    init {
        // Whichever source fires, the whole pair is rebuilt from the current values of both.
        val merged = MediatorLiveData<Pair<Set<WishlistItemId>?, WishlistItemId?>>()
        merged.mergeSource(mainAddToWishlistViewModel.wishlistItemIdsLoading)
        merged.mergeSource(selectedItem)
        isWishlistedState = merged.map { (set, item) -> set.containsItem(item) }
    }

    private fun <T> MediatorLiveData<Pair<Set<WishlistItemId>?, WishlistItemId?>>.mergeSource(source: LiveData<T>) {
        addSource(source) {
            value = mainAddToWishlistViewModel.wishlistItemIdsLoading.value to selectedItem.value?.wishlistItemIds
        }
    }

    /**
     * False when either side is null. For example, set {A} with item A gives true, and set {A}
     * with a null item gives false.
     */
    private fun Set<WishlistItemId>?.containsItem(wishlistItemId: WishlistItemId?): Boolean {
        return wishlistItemId?.let { this?.contains(it) } ?: false
    }

    override fun clearSelection() {
        selectedItem.value = null
        disposables.clear()
    }

    override fun submit() {
        selectedItem.value?.let { item ->
            when (isWishlisted.value) {
                // Only an explicit false adds, while true or an unset null removes. A missing
                // price is sent as 0.
                false -> mainAddToWishlistViewModel.addToWishlist(
                    item.wishlistItemIds,
                    item.title,
                    item.priceToPay ?: 0f
                )
                else -> mainAddToWishlistViewModel.removeFromWishlist(item.wishlistItemIds, item.title)
            }
        }
    }

    override fun setSelectedItem(selectedItem: AddToWishlistDTO?) {
        // An equal selection is ignored, which keeps the current subscription.
        if (this.selectedItem.value != selectedItem) {
            this.selectedItem.value = selectedItem
            disposables.clear()
            // Resets first so a new item does not show the previous item's state while its own
            // observation is pending.
            isWishlisted.postValue(false)

            selectedItem?.let { item ->
                observeIsWishlisted(item.wishlistItemIds)
                    .subscribe { isWishlisted.postValue(it) }
                    .addTo(disposables)
            }
        }
    }
}
