package com.obvador.platform.view.product.link.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.product.detail.domain.model.Link

/**
 * Exposes a product link as UI state, with a separate stream for each kind of link it can open.
 */
interface ProductLinkViewModel {

    /**
     * Publish LiveData containing category events.
     */
    fun getCategoryLinkData(): LiveData<Link.Content>

    /**
     * Publish LiveData containing product events.
     */
    fun getProductLinkData(): LiveData<Link.Url>

    /**
     * Publish LiveData containing the title of the configured link.
     */
    fun getTitle(): LiveData<String>

    /**
     * Configure the link the view model will publish.
     */
    fun setLink(link: Link)

    /**
     * Publish the link previously set.
     */
    fun publishLink()
}
