/*
 * Injectable factory whose create always returns a new StoreViewHolder for the given item view.
 */
package com.obvador.app.platform.view.store

import android.app.Activity
import android.view.View
import com.obvador.app.platform.presentation.store.StoreDispatcher
import javax.inject.Inject

class StoreViewHolderFactoryImpl @Inject constructor() : StoreViewHolderFactory {

    override fun create(
            activity: Activity,
            itemView: View,
            searchZipCodeScreen: Boolean,
            storeSelectedListener: StoreDispatcher
    ): BaseStoreViewHolder {
        // searchZipCodeScreen is passed as showDivider, so the screen flag alone decides the row
        // divider's visibility.
        return StoreViewHolder(
                activity,
                itemView,
                searchZipCodeScreen,
                storeSelectedListener
        )
    }
}
