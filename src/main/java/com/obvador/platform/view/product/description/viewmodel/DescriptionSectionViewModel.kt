/*
 * Contract the description section binds to: it accepts a possibly null Description and exposes
 * its text and presence as LiveData.
 */
package com.obvador.platform.view.product.description.viewmodel

import androidx.lifecycle.LiveData

import com.obvador.platform.component.product.detail.domain.model.Description

internal interface DescriptionSectionViewModel {

    fun setProductDetail(productDetail: Description?)

    fun getDescription(): LiveData<String>

    fun hasDescription(): LiveData<Boolean>
}
