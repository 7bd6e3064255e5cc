/*
 * Backs the favourite toggle with wishlist interactors. setProduct stores the product, posts its
 * title and subscribes to its wishlist status, which feeds isFavourite; toggleFavourite reads that
 * status to send an add or a remove request. Each request result is a PoqResult: success posts an
 * event and records analytics, and failure maps the error to a string for errorMessage. Every
 * subscription joins compositeDisposable, and setProduct must run before toggleFavourite because
 * product is lateinit.
 */
package com.obvador.platform.favouriteview.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.platform.domain.interactor.countryconfig.GetCountryConfig
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.platform.component.wishlist.domain.analytics.WishlistAnalytics
import com.obvador.platform.component.wishlist.domain.interactor.AddPlatformProductToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.AddToWishlist
import com.obvador.platform.component.wishlist.domain.interactor.IsInWishlist
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

class WishlistFavouriteViewModel(
    private val addWishlistItem: AddToWishlist,
    private val deleteWishlistItem: AddPlatformProductToWishlist,
    private val observeIsFavourite: IsInWishlist,
    private val poqErrorToErrorStringMapper: Mapper<String, PoqError>,
    private val wishlistTracker: WishlistAnalytics,
    private val getCurrentCountryConfig: GetCountryConfig
) : BaseViewModel(), FavouriteViewModel {

    /**
     * Every request and tracking call reads this; accessing it before setProduct throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var product: Product

    override val isFavourite: MutableLiveData<Boolean> = MutableLiveData()
    override val productName: MutableLiveData<String> = MutableLiveData()

    override val errorMessage: SingleEventLiveData<String> = SingleEventLiveData()
    override val wishlistAddedEvent: SingleEventLiveData<Unit> = SingleEventLiveData()
    override val wishlistRemovedEvent: SingleEventLiveData<Unit> = SingleEventLiveData()

    private fun postErrorMessage(error: PoqError) {
        this.errorMessage.postValue(poqErrorToErrorStringMapper.map(error))
    }

    // Falls back to the compatibility id when the product has no numeric id
    private fun getProductIdentifier(): String {
        // For example, id 42 gives "42", while id 0 with compatibilityId "abc" gives "abc".
        return if (product.id == 0) {
            product.compatibilityId
        } else {
            product.id.toString()
        }
    }

    private fun onAddSucceeded() {
        // The currency code is read from the country config when the add succeeds, not when the
        // product was set.
        wishlistTracker.addToWishlist(
            product.title,
            getProductIdentifier(),
            product.externalID,
            product.compatibilityId,
            product.productPrice.displayPrice,
            getCurrentCountryConfig.invoke().currencyCode
        )
        this.wishlistAddedEvent.postValue(Unit)
    }

    private fun onRemoveSucceeded() {
        wishlistRemovedEvent.postValue(Unit)
        wishlistTracker.removeFromWishlist(
            getProductIdentifier(),
            product.externalID,
            product.compatibilityId,
            product.title
        )
    }

    /**
     * The status subscription of the product last set, replaced when another product is set.
     */
    private var favouriteStatus: Disposable? = null

    private fun observeFavouriteStatus() {
        // The subscription is added to compositeDisposable, so disposing the view model stops it.
        // The previous product's subscription is removed first, so only the current product's
        // status reaches isFavourite. postValue may be called from any thread.
        favouriteStatus?.let { this.compositeDisposable.remove(it) }
        favouriteStatus = observeIsFavourite
            .isInWishlist(product.externalID)
            .subscribe { this.isFavourite.postValue(it) }
            .addTo(this.compositeDisposable)
    }

    private fun processAddWishListItemResponse(result: PoqResult<Unit, PoqError>) {
        // A successful add does not write isFavourite; the icon changes only when the isInWishlist
        // stream emits the new status.
        when (result) {
            is PoqResult.Success -> onAddSucceeded()
            is PoqResult.Failure -> postErrorMessage(result.error)
        }
    }

    private fun processDeleteWishListItemResponse(result: PoqResult<Unit, PoqError>) {
        when (result) {
            is PoqResult.Success -> onRemoveSucceeded()
            is PoqResult.Failure -> postErrorMessage(result.error)
        }
    }

    private fun addToWishlist() {
        // The request is keyed by compatibilityId and externalID; its subscription is kept in
        // compositeDisposable, so disposing the view model first stops the result from being
        // handled.
        addWishlistItem.add(product.compatibilityId, product.externalID)
            .subscribe { processAddWishListItemResponse(it) }
            .addTo(this.compositeDisposable)
    }

    private fun removeFromWishlist() {
        // Removal calls deleteWishlistItem.add with the same two ids as an add, and its result
        // goes to the delete handler.
        deleteWishlistItem.add(product.compatibilityId, product.externalID)
            .subscribe { processDeleteWishListItemResponse(it) }
            .addTo(this.compositeDisposable)
    }

    override fun toggleFavourite() {
        // Only an explicit true removes. A null status, before the first emission, takes the add
        // branch, just like false.
        when (isFavourite.value) {
            true -> removeFromWishlist()
            else -> addToWishlist()
        }
    }

    override fun setProduct(product: Product) {
        this.product = product
        // postValue delivers the title on the main thread later, so productName.value can still
        // hold the previous title right after this call.
        productName.postValue(product.title)
        // This runs after product is assigned, since observeFavouriteStatus reads
        // product.externalID.
        observeFavouriteStatus()
    }
}
