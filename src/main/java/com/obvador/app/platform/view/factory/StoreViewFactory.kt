package com.obvador.app.platform.view.factory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.presentation.store.StoreDispatcher
import com.obvador.app.platform.view.store.StoreItemView

/**
 * Factory class to create [StoreItemView]'s.
 */
interface StoreViewFactory {

    /**
     * Create one implementation of [StoreItemView] as a view.
     * @param context a [Context] to create the view.
     * @param parent a [ViewGroup] parent of the container view
     * @param storeSelectedListener for click and other manipulations
     * @return a view.
     */
    fun createStoreView(context: Context, parent: ViewGroup, storeSelectedListener: StoreDispatcher): StoreItemView
}
