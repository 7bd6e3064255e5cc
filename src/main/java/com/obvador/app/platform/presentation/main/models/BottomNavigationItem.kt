/*
 * Describes one bottom navigation entry by its title string and drawable resource ids, with an
 * optional badge that defaults to null.
 */
package com.obvador.app.platform.presentation.main.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class BottomNavigationItem(
        @StringRes val title: Int,
        @DrawableRes val icon: Int,
        val badgeObservable: BadgeObservable? = null
)
