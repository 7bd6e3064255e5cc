package com.obvador.app.platform.view

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.view.stories.BottomSheetProductItemView
import com.obvador.app.platform.view.stories.PlpBottomSheetProductItemView
import com.obvador.platform.favouriteview.factory.FavouriteViewModelFactory

/**
 * Contract for the Factory that creates instances of [BottomSheetProductItemView]
 */
interface StoriesViewFactoryContract {

    /**
     * Creates an instance of [BottomSheetProductItemView] and attach it to its [parent].
     *
     * @param context: The context from where the view was triggered.
     * @param parent: The parent of this view.
     * @param productClickedListener: Listener for the clicked product.
     * @param favouriteViewModelFactory: Factory to create a favourite view model.
     * @param customSnackBar: Class to handle the snack bar.
     */
     fun createStoriesView(
            context: Context,
            parent: ViewGroup,
            productClickedListener: PlpBottomSheetProductItemView.ProductClickListener,
            favouriteViewModelFactory: FavouriteViewModelFactory,
            customSnackBar: SnackBarDisplay
    ): BottomSheetProductItemView
}
