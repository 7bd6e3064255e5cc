/*
 * Builds store row holders, letting injection choose which BaseStoreViewHolder subclass a list
 * uses.
 */
package com.obvador.app.platform.view.store

import android.app.Activity
import android.view.View
import com.obvador.app.platform.presentation.store.StoreDispatcher

interface StoreViewHolderFactory {
    fun create(
            activity: Activity,
            itemView: View,
            searchZipCodeScreen: Boolean,
            storeSelectedListener: StoreDispatcher
    ): BaseStoreViewHolder
}
