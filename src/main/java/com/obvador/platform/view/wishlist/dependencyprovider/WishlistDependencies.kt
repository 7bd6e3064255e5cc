package com.obvador.platform.view.wishlist.dependencyprovider

import android.view.View
import androidx.core.util.Pair
import androidx.recyclerview.widget.RecyclerView
import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.mapper.Mapper
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.presentation.wishlist.viewModel.WishListViewModel
import com.obvador.app.platform.view.product.size.SizeSelectorView
import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.wishlist.adapter.WishlistDiffAdapter
import com.obvador.platform.view.wishlist.model.WishlistState
import io.reactivex.Observable

/**
 * Dependency provider for the wishlist screen.
 */
interface WishlistDependencies {

    /**
     * Creates the WishListViewModel to use in the screen.
     */
    fun createViewModel(): WishListViewModel

    /**
     * Creates the screen adapter.
     */
    fun createAdapter(
        clearAllAction: () -> Unit,
    ): WishlistDiffAdapter<WishlistState, RecyclerView.ViewHolder>

    /**
     * Provides an observable where the selected item is defined.
     */
    fun getItemSelectedObservable(): Observable<Pair<Product, List<Pair<View, String>>>>

    /**
     * Provides an observable where the users asks to remove an item from the wishlist.
     */
    fun getRemoveItemObservable(): Observable<Product>

    /**
     * Returns the message mapper instance.
     */
    fun createMessageMapper(): Mapper<String, PoqError>

    /**
     * Creates a system notification handler.
     */
    fun createSystemProvider(): SnackBarDisplay

    /**
     * Provides the size selector.
     */
    fun getSizeSelector(): SizeSelectorView

    /**
     * Provides the screen name or screen identifier used.
     */
    fun getScreenName(): String
}
