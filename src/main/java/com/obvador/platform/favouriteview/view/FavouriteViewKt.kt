/*
 * Adds a binding helper that passes a favourite item to the view and ignores null.
 */
@file:JvmName("FavouriteViewKt")

package com.obvador.platform.favouriteview.view

import com.obvador.platform.favouriteview.model.FavouriteItem

fun FavouriteView.bindFavouriteItem(favouriteItem: FavouriteItem?) {
    favouriteItem?.let {
        setFavouriteItem(it)
    }
}
