/*
 * Runs wishlist add and remove requests and publishes their progress, outcome and errors. Each
 * request puts its id into wishlistItemIdsLoading and calls the use case. On the main thread it
 * then fires the added or removed event and tracking on success, or posts an error on failure.
 * Afterwards it takes the id back out, so the set lists ids whose request is in flight.
 */
package com.obvador.platform.view.addtowishlistv3.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.wishlistv3.domain.analytics.WishlistTracker
import com.obvador.platform.component.wishlistv3.domain.interactor.AddToWishlistSingle
import com.obvador.platform.component.wishlistv3.domain.interactor.WishlistItemMutation
import com.obvador.platform.component.wishlistv3.domain.model.WishlistItemId
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo

/**
 * Implementation of [MainAddToWishlistViewModel]
 *
 * @see MainAddToWishlistViewModel
 */

class MainAddToWishlistViewModelImpl(
    private val addToWishlistUseCase: AddToWishlistSingle,
    private val removeFromWishlistUseCase: WishlistItemMutation,
    private val wishlistV3Tracker: WishlistTracker
) : DisposableViewModel(), MainAddToWishlistViewModel {

    /**
     * Starts empty rather than null, and is replaced with a new set on every change.
     */
    override val wishlistItemIdsLoading: MutableLiveData<Set<WishlistItemId>> = MutableLiveData(setOf())

    private val hasWishlistItems: LiveData<Boolean> = wishlistItemIdsLoading.map { it.isNotEmpty() }

    /**
     * Expose the added wishlist event
     */
    val addedEvent = SingleEventLiveData<Unit>()

    /**
     * Expose the removed wishlist event
     */
    val removedEvent = SingleEventLiveData<Unit>()

    override val error = SingleEventLiveData<PoqError>()

    /**
     * name and price reach only the tracker, after the request succeeds.
     */
    override fun addToWishlist(wishlistItemIds: WishlistItemId, name: String, price: Float) {
        performUpdate(wishlistItemIds, addToWishlistUseCase::invoke) {
            addedEvent.postValue(Unit)
            wishlistV3Tracker.addToWishlist(wishlistItemIds, name, price)
        }
    }

    override fun removeFromWishlist(wishlistItemIds: WishlistItemId, name: String) {
        performUpdate(wishlistItemIds, removeFromWishlistUseCase::invoke) {
            removedEvent.postValue(Unit)
            wishlistV3Tracker.removeFromWishlist(wishlistItemIds, name)
        }
    }

    private fun performUpdate(
        wishlistItemId: WishlistItemId,
        call: (WishlistItemId) -> Single<PoqResult<Unit, PoqError>>,
        onSuccess: () -> Unit
    ) {
        // Marked before the call so observers see loading at once. An overlapping request for the
        // same id adds nothing, and the first one to finish removes the id.
        updateWishlistItems { it.add(wishlistItemId) }
        // Results are handled on the main thread, which the direct value assignment in
        // updateWishlistItems needs.
        call(wishlistItemId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result -> result.handleResult(wishlistItemId, onSuccess) }
            .addTo(disposables)
    }

    private fun PoqResult<Unit, PoqError>.handleResult(
        wishlistItemId: WishlistItemId,
        onSuccess: () -> Unit
    ) {
        when (this) {
            is PoqResult.Success -> onSuccess()
            is PoqResult.Failure -> postError(error)
        }
        // Runs for success and failure alike, so a failed request does not leave its id marked as
        // loading.
        updateWishlistItems { it.remove(wishlistItemId) }
    }

    private fun updateWishlistItems(update: (MutableSet<WishlistItemId>) -> Boolean) {
        // Copies the current set (empty if null), applies the change and assigns the copy. The
        // Boolean from add or remove is ignored.
        wishlistItemIdsLoading.value = wishlistItemIdsLoading.value.orEmpty().toMutableSet().apply { update(this) }
    }

    private fun postError(error: PoqError) {
        this. error.postValue(error)
    }
}
