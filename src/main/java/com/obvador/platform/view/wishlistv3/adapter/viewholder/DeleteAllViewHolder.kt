/*
 * Shows the wishlist item count through data binding and adds a delete-all button that asks for
 * confirmation first. The count view model is attached to the binding once, at construction. Each
 * bind then pushes the new count into it, flushes the binding and rewires the button, whose dialog
 * callback is the view model's onDeleteAll.
 */
package com.obvador.platform.view.wishlistv3.adapter.viewholder

import com.obvador.platform.core.ui.lifecycleOwner
import android.view.View
import android.widget.Button
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.library.baseAdapters.BR
import com.obvador.app.platform.presentation.system.DialogDisplay
import com.obvador.platform.view.wishlistv3.R
import com.obvador.platform.view.wishlistv3.model.WishlistEntry
import com.obvador.platform.view.wishlistv3.viewmodel.WishlistCountViewModelContract
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf

open class DeleteAllViewHolder(
    private val view: View,
    private val customDialog: DialogDisplay
) : NumberOfItemsViewHolder(view),
    KoinComponent {

    /**
     * Resolved lazily on its first use in init, with the view's context passed as the definition
     * parameter.
     */
    private val viewModel: WishlistCountViewModelContract by inject { parametersOf(view.context) }

    /**
     * Null when the view is not a data-binding layout root, so every use goes through a safe call.
     */
    private var binding: ViewDataBinding? = DataBindingUtil.bind(view)

    init {
        binding?.setVariable(BR.viewModel, viewModel)
    }

    override fun bind(numberOfItems: WishlistEntry.NumberOfItems) {
        binding?.lifecycleOwner = view.context.lifecycleOwner
        viewModel.setNumberOfItems(numberOfItems)
        // Evaluates the bindings now, so the recycled row shows the new count immediately rather
        // than stale values.
        binding?.executePendingBindings()

        // Set again on each bind; the new listener replaces the old one on a recycled view.
        binding?.root?.findViewById<Button>(R.id.wishlist_delete_all_button)?.setOnClickListener {

            val title = view.resources.getString(R.string.wishlist_data_reset_confirmation_title)
            val content = view.resources.getString(R.string.wishlist_data_reset_confirmation_description)
            val confirmButton = view.resources.getString(R.string.action_yes)
            val cancelButton = view.resources.getString(R.string.wishlist_cancel_delete_button)

            customDialog.show(
                title = title,
                message = content,
                positiveButtonText = confirmButton,
                negativeButtonText = cancelButton,
                callback = viewModel::onDeleteAll
            )
        }
    }
}
