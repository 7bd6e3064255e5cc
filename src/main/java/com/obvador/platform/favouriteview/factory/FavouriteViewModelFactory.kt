/*
 * Contract for obtaining a FavouriteViewModel without resolving its dependencies yourself.
 */
package com.obvador.platform.favouriteview.factory

import com.obvador.platform.favouriteview.viewmodel.FavouriteViewModel

interface FavouriteViewModelFactory {
    /**
     * Creates the [FavouriteViewModel]
     */
    fun createViewModel(): FavouriteViewModel
}
