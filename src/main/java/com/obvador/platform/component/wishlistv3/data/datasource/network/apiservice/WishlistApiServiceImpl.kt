/*
 * Network service for the full wishlist: it fetches the first page or a page by URL, converts each
 * response to a pagination model, and deletes the wishlist. Each call goes through the injected
 * result wrapper, so callers receive a Single of PoqResult rather than the raw Retrofit stream.
 */
package com.obvador.platform.component.wishlistv3.data.datasource.network.apiservice

import com.obvador.app.platform.data.network.apiservice.PoqResultWrapper
import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.component.wishlistv3.data.datasource.network.api.WishlistApi
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.NetworkWishlist
import com.obvador.platform.component.wishlistv3.data.datasource.network.model.PaginationWishlist
import com.obvador.platform.component.wishlistv3.domain.model.DeleteWishlistRequest
import com.obvador.platform.component.wishlistv3.domain.model.GetWishlistRequest
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.poqresult.PoqResult
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * WishlistApiService Implementation
 *
 * @param api the retrofit Api
 * @param poqResultMapper the poq result mapper
 * @param networkToPaginationWishlistMapper the pagination result mapper
 */
internal class WishlistApiServiceImpl(
    private val api: WishlistApi,
    private val poqResultMapper: PoqResultWrapper<PoqError>,
    private val networkToPaginationWishlistMapper: Mapper<PaginationWishlist, NetworkWishlist>
) : WishlistApiService {

    /**
     * Requests the fixed wishlist path, then maps the response body to a pagination model before
     * wrapping it in a result.
     */
    override fun getFirstPage(headers: Map<String, String>, parameters: GetWishlistRequest): Single<PoqResult<PaginationWishlist, PoqError>> {
        return poqResultMapper.map(
            api
                .getWishlist(headers)
                .map(networkToPaginationWishlistMapper::map)
        )
    }

    override fun getPageByUrl(headers: Map<String, String>, pageUrl: String): Single<PoqResult<PaginationWishlist, PoqError>> {
        return poqResultMapper.map(
            api
                .getWishlistPage(headers, pageUrl)
                .map(networkToPaginationWishlistMapper::map)
        )
    }

    override fun deleteWishlist(
        headers: Map<String, String>,
        deleteWishlistRequest: DeleteWishlistRequest
    ): Single<PoqResult<Unit, PoqError>> {
        // The Completable delete is wrapped into a Unit result and subscribed on the IO scheduler.
        return poqResultMapper.map(
            api.deleteWishlist(headers)
        )
            .subscribeOn(Schedulers.io())
    }
}
