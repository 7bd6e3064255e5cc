package com.obvador.app.platform.presentation.wishlist.viewModel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.platform.view.wishlist.model.WishlistState

/**
 * A [ItemViewModel] of type [WishlistState.ItemCountState] used to display list header in the wishlist.
 */
interface WishListHeaderViewModel : ItemViewModel<WishlistState.ItemCountState> {

    /**
     * Handles clear wishlist action
     */
    fun clearAll()

    /**
     * The number of wishlist items shown by the header. It is exposed as LiveData so header views
     * can observe it.
     */
    val count: LiveData<Int>

}
