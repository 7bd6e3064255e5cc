/*
 * Contract for a banner row: read-only LiveData for title, subtitle and two nullable icon values,
 * all filled by setContent.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.account.account.model.AccountItem

internal interface AccountContentViewModel {

    val title: LiveData<String>
    val subtitle: LiveData<String>
    val leadingIconRes: LiveData<Int?>
    val trailingIconRes: LiveData<Int?>

    fun setContent(content: AccountItem.Banner)
}
