/*
 * Declares the image-view contract for a favourite toggle: implementations are wired to a
 * FavouriteViewModel and a SnackBarDisplay through initialize, then given the item to show through
 * setFavouriteItem.
 */
package com.obvador.platform.favouriteview.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.obvador.app.platform.presentation.system.SnackBarDisplay
import com.obvador.platform.favouriteview.model.FavouriteItem
import com.obvador.platform.favouriteview.viewmodel.FavouriteViewModel
import org.koin.core.component.KoinComponent

abstract class FavouriteView : AppCompatImageView, KoinComponent {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    abstract fun initialize(viewModel: FavouriteViewModel, customSnackBar: SnackBarDisplay)

    abstract fun setFavouriteItem(favouriteItem: FavouriteItem)
}
