package com.obvador.app.platform.presentation.wishlist.viewModel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.wishlist.model.WishlistState

class WishListHeaderViewModelImpl(private val clearAllAction: () -> Unit) : WishListHeaderViewModel {

    override val count = MutableLiveData<Int>()

    init {
        // count is given 0 at construction, ahead of any updateModel.
        count.setValue(0)
    }

    /**
     * observe on clearAll button click event
     */
    override fun clearAll() {
        clearAllAction()
    }

    /**
     * Update the view model
     *
     * @param model is the [WishlistState.ItemCountState]
     */
    override fun updateModel(model: WishlistState.ItemCountState) {
        count.setValue(model.itemCount)
    }

}
