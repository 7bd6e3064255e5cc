package com.obvador.app.client.view.account.model

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Define the loyalty [isHeader] if the loyalty is used as header in the Account page.
 * Define the color of the text for the links when the loyalty is used as [isHeader].
 */
data class LoyaltyData(
    @DrawableRes val drawableRes: Int,
    val isEnabled: Boolean,
    val isHeader: Boolean,
    @ColorRes val linkTextColorRes: Int
)
