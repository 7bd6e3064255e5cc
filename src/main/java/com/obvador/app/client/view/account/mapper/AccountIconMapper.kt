/*
 * Maps a position within an account section to a drawable resource. Header positions 0 to 5 have a
 * logged-in icon and a disabled logged-out variant, and store positions 0 to 10 have one icon
 * each. An index without an entry falls back to icons_faqs.
 */
package com.obvador.app.client.view.account.mapper

import com.store.liverpoolfc.R

class AccountIconMapper() {

    private val loggedInIcons = mapOf(
        0 to R.drawable.icon_track_my_order,
        1 to R.drawable.icon_saved_addresses,
        2 to R.drawable.icon_edit_profile,
        3 to R.drawable.icon_my_membership,
        4 to R.drawable.icon_rewards,
        5 to R.drawable.icon_delete
    )

    private val loggedOutIcons = mapOf(
        0 to R.drawable.icon_track_my_order_disabled,
        1 to R.drawable.icon_saved_addresses_disabled,
        2 to R.drawable.icon_edit_profile_disabled,
        3 to R.drawable.icon_my_membership_disabled,
        4 to R.drawable.icon_rewards_disabled,
        5 to R.drawable.icon_delete_disabled
    )

    private val storeIcons = mapOf(
        0 to R.drawable.icon_swipe_to_like,
        1 to R.drawable.icon_lookbook,
        2 to R.drawable.icon_storefinder,
        3 to R.drawable.icon_deliveries_and_returns,
        4 to R.drawable.icon_change_currency,
        5 to R.drawable.icon_size_guide,
        6 to R.drawable.icons_faqs,
        7 to R.drawable.icon_tsandcs,
        8 to R.drawable.icon_privacy_policy,
        9 to R.drawable.icon_contact,
        10 to R.drawable.icon_open_lfc_com
    )

    fun getIconResource(index: Int, isUserLoggedIn: Boolean): Int {
        val iconsMap = if (isUserLoggedIn) loggedInIcons else loggedOutIcons
        // For example, header index 6, which a seven-item header reaches, returns icons_faqs in
        // either state.
        return iconsMap.getOrElse(index) { R.drawable.icons_faqs }
    }

    /**
     * Store index 11 and above also return icons_faqs, the same icon as index 6.
     */
    fun getStoreIconResource(index: Int): Int = storeIcons.getOrElse(index) { R.drawable.icons_faqs }
}
