/*
 * Unpacks an AccountItem.Banner into separate LiveData fields that a view can bind one by one. It
 * holds no screen-level model and offers no actions.
 */
package com.obvador.platform.view.account.account.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.account.account.model.AccountItem

internal class AccountContentViewModelImpl : AccountContentViewModel {

    val content = MutableLiveData<AccountItem.Banner>()
    override val title = MutableLiveData<String>()
    override val subtitle = MutableLiveData<String>()
    override val leadingIconRes = MutableLiveData<Int?>()
    override val trailingIconRes = MutableLiveData<Int?>()

    /**
     * This writes all five fields through LiveData.value, so it must be called on the main thread.
     * A missing imageSize clears both icon fields to null.
     */
    override fun setContent(uiAccountContent: AccountItem.Banner) {
        content.value = uiAccountContent
        title.value = uiAccountContent.title
        subtitle.value = uiAccountContent.imageUrl
        leadingIconRes.value = uiAccountContent.imageSize?.width
        trailingIconRes.value = uiAccountContent.imageSize?.height
    }
}
