/*
 * Maps the account details content to an optional drawable resource for its icon.
 */
@file:JvmName("AccountViewModelKt")

package com.obvador.app.client.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.obvador.app.client.view.account.model.LoyaltyData
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountDetailsViewModel

/**
 * Each emitted item is cast to AccountItem.Link, and the icon is null unless its customData is
 * LoyaltyData.
 */
val AccountDetailsViewModel.iconRes: LiveData<Int?>
    get() = content.map { accountItem ->
        (accountItem as AccountItem.Link).customData.let { customData ->
            (customData as? LoyaltyData)?.drawableRes
        }
    }
