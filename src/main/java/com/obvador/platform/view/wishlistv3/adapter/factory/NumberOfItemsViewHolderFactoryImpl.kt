/*
 * Wraps the count-row view in a delete-all holder. For each holder it asks Koin for a dialog
 * display, passing the activity that hosts the view.
 */
package com.obvador.platform.view.wishlistv3.adapter.factory

import android.view.View
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.platform.core.ui.requireFragmentActivity
import com.obvador.platform.view.wishlistv3.adapter.viewholder.DeleteAllViewHolder
import com.obvador.platform.view.wishlistv3.adapter.viewholder.NumberOfItemsViewHolder
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.parameter.parametersOf

/**
 * Implementation of [NumberOfItemsViewHolderFactory].
 */
internal class NumberOfItemsViewHolderFactoryImpl :
    NumberOfItemsViewHolderFactory,
    KoinComponent {

    override fun createViewHolder(view: View): NumberOfItemsViewHolder {
        // The activity found from the view's context is passed as the Koin parameter, so the
        // dialog display is obtained for the activity that shows this row.
        val dialogDisplay = get<DialogDisplay>(
            parameters = { parametersOf(view.context.requireFragmentActivity()) }
        )

        return DeleteAllViewHolder(view, dialogDisplay)
    }
}
