/*
 * Creates store item views for callers holding a StoreViewFactory; the injectable constructor
 * takes nothing and the class keeps no state between calls.
 */
package com.obvador.app.platform.view.factory

import android.content.Context
import android.view.ViewGroup
import com.obvador.app.platform.presentation.store.StoreDispatcher
import com.obvador.app.platform.view.store.InflatedStoreItemView
import com.obvador.app.platform.view.store.StoreItemView
import javax.inject.Inject

/**
 * Default implementation of [StoreViewFactory].
 */
class StoreViewFactoryImpl @Inject constructor() : StoreViewFactory {

    override fun createStoreView(
        context: Context,
        parent: ViewGroup,
        storeSelectedListener: StoreDispatcher
    ): StoreItemView {

        // Each call returns a new InflatedStoreItemView, handing it the parent and the dispatcher
        // passed in for its clicks.
        return InflatedStoreItemView(context, parent, storeSelectedListener)
    }
}
