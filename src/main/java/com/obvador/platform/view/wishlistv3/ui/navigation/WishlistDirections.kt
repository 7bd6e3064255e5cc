package com.obvador.platform.view.wishlistv3.ui.navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.obvador.platform.view.wishlistv3.R

/**
 * The wishlist's navigation actions; directions come only from the companion factories.
 */
class WishlistDirections private constructor() {

    companion object {

        /**
         * Opens the form selection of an item; carries no arguments, only the action id.
         */
        fun actionGlobalProductInteractionFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_global_productInteractionFragment
        )
    }
}
