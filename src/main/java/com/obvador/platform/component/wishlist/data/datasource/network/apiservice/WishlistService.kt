package com.obvador.platform.component.wishlist.data.datasource.network.apiservice

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import com.obvador.platform.poqresult.PoqError as OperationError
import com.obvador.platform.poqresult.PoqResult as OperationResult
import io.reactivex.Single

/**
 * Network service to access wishlist related API calls.
 */
internal interface WishlistService {
  /**
   * Retrieves a list of items based on product ids.
   *
   * @param headersMap the headers map
   * @param productIdList the list of product ids
   * @return [Single] containing [OperationResult] with the result
   */
  fun getWishlistItemsByIdsV2(
    headersMap: Map<String, String>,
    productIdList: List<String>
  ): Single<OperationResult<List<NetworkWishlistItemV2>, OperationError>>

  /**
   * Pushes a new item to the wishlist.
   *
   * @param headersMap the headers map
   * @param wishlistItemIds the item to add
   * @return [Single] containing [OperationResult] with the result
   */
  fun addWishlistItem(
    headersMap: Map<String, String>,
    wishlistItemIds: NetworkWishlistItemIds
  ): Single<OperationResult<Unit, OperationError>>

  /**
   * Deletes the current wishlist.
   *
   * @param headersMap the headers map
   * @return [Single] containing [OperationResult] with the result
   */
  fun deleteWishlist(headersMap: Map<String, String>): Single<OperationResult<Unit, OperationError>>

  /**
   * Deletes an item of the current wishlist.
   *
   * @param headersMap the headers map
   * @param listingId the item to delete
   * @return [Single] containing [OperationResult] with the result
   */
  fun deleteWishlistItem(
    headersMap: Map<String, String>,
    listingId: String
  ): Single<OperationResult<Unit, OperationError>>

  /**
   * Gets the current wishlist.
   *
   * @param headersMap the headers map
   * @return [Single] containing [OperationResult] with the result
   */
  fun getWishlist(headersMap: Map<String, String>): Single<OperationResult<NetworkWishlistIds, OperationError>>

  /**
   * Retrieves a list of items based on external ids.
   *
   * @param headersMap the headers map
   * @param appId the app id
   * @param ids the list of external ids
   * @return [Single] containing [OperationResult] with the result
   */
  fun getWishlistItemsByIds(
    headersMap: Map<String, String>,
    appId: Int,
    ids: Map<String, String>
  ): Single<OperationResult<List<NetworkWishlistItem>, OperationError>>
}
