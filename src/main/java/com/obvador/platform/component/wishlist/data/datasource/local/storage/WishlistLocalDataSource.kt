package com.obvador.platform.component.wishlist.data.datasource.local.storage

import com.obvador.platform.component.wishlist.data.datasource.local.room.RoomWishlistItem
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Contract for the on-device wishlist store. Reads return Single or Observable and writes return
 * Completable, so callers chain them instead of blocking. getItemsByListingId and count return
 * Observable, so a caller sees each change of the stored items.
 */
internal interface WishlistLocalDataSource {

  /**
   * Gets a list of [RoomWishlistItem].
   *
   * @return A [Single] which emits the list of [RoomWishlistItem].
   */
  fun getItems(): Single<List<RoomWishlistItem>>

  /**
   * Gets a list of [RoomWishlistItem] based on a listing id.
   *
   * @param listingId the listing identifier
   * @return An [Observable] which emits the list of [RoomWishlistItem].
   */
  fun getItemsByListingId(listingId: String): Observable<List<RoomWishlistItem>>

  /**
   * Inserts a list of [RoomWishlistItem] into the wishlist stored locally on the device.
   *
   * @param items List of [RoomWishlistItem] to be inserted.
   * @return A [Completable] which completes when finished inserting the items
   * or notifies any errors.
   */
  fun insertItems(items: List<RoomWishlistItem>): Completable

  /**
   * Inserts a [RoomWishlistItem] into the wishlist stored locally on the device.
   *
   * @param item [RoomWishlistItem] to be inserted.
   * @return A [Completable] which completes when finished inserting the item
   * or notifies any errors.
   */
  fun insertItem(item: RoomWishlistItem): Completable

  /**
   * Removes a [RoomWishlistItem] from the wishlist stored locally on the device.
   *
   * @param item [RoomWishlistItem] to be removed.
   * @return A [Completable] which completes when finished removing the item
   * or notifies any errors.
   */
  fun removeItem(item: RoomWishlistItem): Completable

  /**
   * Deletes all [RoomWishlistItem]s from the wishlist stored locally on the device.
   *
   * @return A [Completable] which completes when finished deleting the items
   * or notifies any errors.
   */
  fun clear(): Completable

  /**
   * Counts how many [RoomWishlistItem]s from the wishlist are there stored locally on the device.
   *
   * @return An [Observable] which emits the count or notifies any errors.
   */
  fun count(): Observable<Int>

}
