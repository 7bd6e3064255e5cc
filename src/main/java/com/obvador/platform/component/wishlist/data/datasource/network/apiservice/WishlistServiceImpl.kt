/*
 * Adapts each WishlistApi call into a Single of OperationResult. Every method builds the Retrofit
 * call and hands it to poqResultMapper, using wrap for calls that return a body and
 * wrapCompletable for those that return Completable, then applies subscribeOn(Schedulers.io()).
 * The V2 product lookup first joins its id list into the single ids query value. The class keeps
 * no state beyond its two injected collaborators, so its calls need no particular order.
 */
package com.obvador.platform.component.wishlist.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper as ResultWrapper
import com.obvador.platform.component.wishlist.data.datasource.network.api.WishlistApi
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.poqresult.PoqError as OperationError
import com.obvador.platform.poqresult.PoqResult as OperationResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Implementation of [WishlistService] to get wishlist related data from the wishlist API.
 *
 * @property wishlistApi endpoint definitions
 * @property poqResultMapper wraps network requests into results
 */
internal class WishlistServiceImpl(
  private val wishlistApi: WishlistApi,
  private val poqResultMapper: ResultWrapper<OperationError>
) : WishlistService {

  /**
   * All product ids go in one request, and an empty productIdList still sends the request, with an
   * empty ids value.
   */
  override fun getWishlistItemsByIdsV2(
    headersMap: Map<String, String>,
    productIdList: List<String>
  ): Single<OperationResult<List<NetworkWishlistItemV2>, OperationError>> {
    // joinProductIds runs when this method is called, before any subscription.
    return poqResultMapper.wrap(
      wishlistApi.getWishlistItemsByIdsV2(headersMap, joinProductIds(productIdList))
    ).subscribeOn(Schedulers.io())
  }

  override fun addWishlistItem(
    headersMap: Map<String, String>,
    wishlistItemIds: NetworkWishlistItemIds
  ): Single<OperationResult<Unit, OperationError>> {
    // wrapCompletable yields a Single of OperationResult with Unit, so add and delete outcomes
    // reach callers in the same result shape as the reads.
    return poqResultMapper
      .wrapCompletable(wishlistApi.addWishlistItem(headersMap, wishlistItemIds))
      .subscribeOn(Schedulers.io())
  }

  override fun deleteWishlist(headersMap: Map<String, String>): Single<OperationResult<Unit, OperationError>> {
    return poqResultMapper
      .wrapCompletable(wishlistApi.deleteWishlist(headersMap))
      .subscribeOn(Schedulers.io())
  }

  /**
   * listingId fills the {listingId} path segment as given, so this removes one item, unlike
   * deleteWishlist, which targets the whole list.
   */
  override fun deleteWishlistItem(
    headersMap: Map<String, String>,
    listingId: String
  ): Single<OperationResult<Unit, OperationError>> {
    return poqResultMapper
      .wrapCompletable(wishlistApi.deleteWishlistItem(headersMap, listingId))
      .subscribeOn(Schedulers.io())
  }

  override fun getWishlist(headersMap: Map<String, String>): Single<OperationResult<NetworkWishlistIds, OperationError>> {
    return poqResultMapper.wrap(wishlistApi.getWishlist(headersMap))
      .subscribeOn(Schedulers.io())
  }

  /**
   * Each ids entry becomes its own query parameter, added after the includeHiddenSizes=false that
   * is fixed in the endpoint path.
   */
  override fun getWishlistItemsByIds(
    headersMap: Map<String, String>,
    appId: Int,
    ids: Map<String, String>
  ): Single<OperationResult<List<NetworkWishlistItem>, OperationError>> {
    return poqResultMapper.wrap(wishlistApi.getWishlistItemsByIds(headersMap, appId, ids))
      .subscribeOn(Schedulers.io())
  }

  private fun joinProductIds(productIdList: List<String>): String {
    // Joins ids with commas and no spaces or escaping. For example, ["12", "7", "30"] gives
    // "12,7,30", a single id comes back unchanged and an empty list gives "".
    return productIdList.joinToString(",")
  }

  private companion object
}
