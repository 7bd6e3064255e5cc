/*
 * Holds one product link and turns it into observable output for a view. setLink stores the link
 * and pushes its title to the title LiveData at once. publishLink later sends the stored link to
 * one of two event streams chosen by subtype: Content goes to the category stream and Url goes to
 * the product stream.
 */
package com.obvador.platform.view.product.link.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.core.presentation.livedata.SingleEventLiveData
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.detail.domain.model.Link

class DefaultProductLinkViewModel : DisposableViewModel(), ProductLinkViewModel {

    private var link: Link? = null

    private val titleData = MutableLiveData<String>()
    private val categoryLinkData = SingleEventLiveData<Link.Content>()
    private val productLinkData = SingleEventLiveData<Link.Url>()

    override fun getCategoryLinkData() =
            categoryLinkData

    override fun getProductLinkData() =
            productLinkData

    override fun getTitle() =
            titleData

    override fun setLink(link: Link) {
        this.link = link
        // Assigning value directly must happen on the main thread. The title updates on every
        // setLink, before and regardless of publishing.
        titleData.value = link.title
    }

    override fun publishLink() {
        // Without a prior setLink this does nothing. Link subtypes other than Content and Url
        // are ignored.
        this.link?.apply {
            if (this is Link.Content) {
                categoryLinkData.value = this
            } else if (this is Link.Url) {
                productLinkData.value = this
            }
        }
    }
}
