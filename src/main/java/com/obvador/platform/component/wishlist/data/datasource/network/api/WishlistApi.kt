package com.obvador.platform.component.wishlist.data.datasource.network.api

import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItem
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemIds
import com.obvador.platform.component.wishlist.data.datasource.network.model.NetworkWishlistItemV2
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit endpoint definitions. Paths have no leading slash, so they resolve against the base
 * URL's path. Each header map is sent as request headers. The by_external_ids call always sends
 * includeHiddenSizes=false, and the QueryMap entries are added after it. getWishlistItemsByIdsV2
 * takes all ids as one comma-separated string. deleteWishlistItem puts listingId into a path
 * segment, which Retrofit URL-encodes.
 */
internal interface WishlistApi {

  /**
   * Gets the current wishlist.
   *
   * @param headers the headers to send
   * @return [Single] with the wishlist
   */
  @GET("wishlist")
  fun getWishlist(@HeaderMap headers: Map<String, String>): Single<NetworkWishlistIds>

  /**
   * Gets the list of items of the wishlist.
   *
   * @param appId the app id
   * @param headers the headers map
   * @return [Single] with the list of items
   */
  @GET("products/by_external_ids/{appId}?includeHiddenSizes=false")
  fun getWishlistItemsByIds(
    @HeaderMap headers: Map<String, String>,
    @Path("appId") appId: Int,
    @QueryMap ids: Map<String, String>
  ): Single<List<NetworkWishlistItem>>

  /**
   * Gets the products for a comma-separated list of product ids.
   *
   * @param headers the headers map
   * @param productIds the comma-separated product ids
   * @return [Single] with the list of items
   */
  @GET("products")
  fun getWishlistItemsByIdsV2(
    @HeaderMap headers: Map<String, String>,
    @Query("ids") productIds: String
  ): Single<List<NetworkWishlistItemV2>>

  /**
   * Adds a new item to the wishlist.
   *
   * @param headers the headers map
   * @param wishlistItemIds the item to add
   * @return [Completable] with the result
   */
  @POST("wishlist/items")
  fun addWishlistItem(
    @HeaderMap headers: Map<String, String>,
    @Body wishlistItemIds: NetworkWishlistItemIds
  ): Completable

  /**
   * Deletes the current wishlist.
   *
   * @param headers the headers map
   * @return [Completable] with the result
   */
  @DELETE("wishlist")
  fun deleteWishlist(@HeaderMap headers: Map<String, String>): Completable

  /**
   * Deletes an item of the current wishlist.
   *
   * @param headers the headers map
   * @param listingId the item to delete
   * @return [Completable] with the result
   */
  @DELETE("wishlist/items/{listingId}")
  fun deleteWishlistItem(
    @HeaderMap headers: Map<String, String>,
    @Path(value = "listingId") listingId: String
  ): Completable
}
