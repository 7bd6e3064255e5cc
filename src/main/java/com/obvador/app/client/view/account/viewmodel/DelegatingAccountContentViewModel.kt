/*
 * Wraps an existing account details view model, forwarding to it by delegation the members it does
 * not override. It adds observable title style, enabled and visible state, filled from a link's
 * loyalty data whenever content is set.
 */
package com.obvador.app.client.view.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.app.client.view.account.model.LoyaltyData
import com.obvador.platform.view.account.account.model.AccountItem
import com.obvador.platform.view.account.account.viewmodel.AccountDetailsViewModel

class DelegatingAccountContentViewModel(
    private val delegate: AccountDetailsViewModel
) : AccountContentViewModel, AccountDetailsViewModel by delegate {

    override val titleStyle: MutableLiveData<Int> = MutableLiveData()

    override val isEnabled: MutableLiveData<Boolean> = MutableLiveData()

    val visible: MutableLiveData<Boolean> = MutableLiveData()

    override fun setContent(uiAccountContent: AccountItem.Link) {
        // The delegate receives the content first, so its own state is set whatever the custom
        // data holds.
        delegate.setContent(uiAccountContent)

        // Values are cleared when the link carries no loyalty data
        val customData = uiAccountContent.customData as? LoyaltyData
        isEnabled.value = customData?.isEnabled
        visible.value = customData?.isHeader
        titleStyle.value = customData?.linkTextColorRes
    }
}
