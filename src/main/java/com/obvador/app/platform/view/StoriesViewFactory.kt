/*
 * Creates the bottom sheet product item view used in stories. It passes on the caller's context,
 * parent, click listener and snack bar display. It adds a favourite view model made by the given
 * factory and a PriceView2 resolved from Koin.
 */
package com.obvador.app.platform.view

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.app.platform.view.stories.BottomSheetProductItemView
import com.obvador.app.platform.view.stories.PlpBottomSheetProductItemView
import com.obvador.core.presentation.viewmodel.price.PriceView2
import com.obvador.platform.favouriteview.factory.FavouriteViewModelFactory
import javax.inject.Inject
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * A Factory that creates instances of [BottomSheetProductItemView]
 */
open class StoriesViewFactory @Inject constructor() : StoriesViewFactoryContract,
    KoinComponent {

    override fun createStoriesView(
            context: Context,
            parent: ViewGroup,
            productClickedListener: PlpBottomSheetProductItemView.ProductClickListener,
            favouriteViewModelFactory: FavouriteViewModelFactory,
            customSnackBar: SnackBarDisplay
    ): BottomSheetProductItemView {

        // Each call asks the factory for a favourite view model and asks Koin for a PriceView2.
        // Koin must define PriceView2 before this runs, or the lookup fails.
        return BottomSheetProductItemView(
                context = context,
                parent = parent,
                listener = productClickedListener,
                favouriteViewModel = favouriteViewModelFactory.createViewModel(),
                customSnackBar = customSnackBar,
                priceViewModel = get<PriceView2>()
        )
    }
}
