/*
 * Holds the description section's state in two LiveData values, and setProductDetail updates both
 * together.
 */
package com.obvador.platform.view.product.description.viewmodel

import androidx.lifecycle.MutableLiveData

import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.product.detail.domain.model.Description

internal class DescriptionSectionViewModelImpl : DisposableViewModel(), DescriptionSectionViewModel {

    private val hasDescriptionData: MutableLiveData<Boolean> = MutableLiveData()
    private val descriptionData: MutableLiveData<String> = MutableLiveData()

    override fun getDescription(): MutableLiveData<String> = descriptionData

    override fun hasDescription(): MutableLiveData<Boolean> = hasDescriptionData

    override fun setProductDetail(productDetail: Description?) {
        // Presence depends only on the Description being non-null: a null one gives false and a
        // null text, while a non-null one gives true whatever its text.
        hasDescription().value = productDetail != null
        getDescription().value = productDetail?.text
    }

}
