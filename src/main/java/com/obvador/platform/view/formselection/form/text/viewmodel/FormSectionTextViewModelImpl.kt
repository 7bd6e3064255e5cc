/*
 * Stores the form list and a derived has-items flag in two MutableLiveData. setFormList updates
 * both together, so hasFormItems is false exactly when the last list set was empty.
 */
package com.obvador.platform.view.formselection.form.text.viewmodel

import androidx.lifecycle.MutableLiveData
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Default implementation of [FormSectionTextViewModel]
 */
class FormSectionTextViewModelImpl : FormSectionTextViewModel {
    private val formListData: MutableLiveData<List<UiFormWithStock>> = MutableLiveData()
    private val hasItemsData: MutableLiveData<Boolean> = MutableLiveData()

    override val formList: MutableLiveData<List<UiFormWithStock>>
        get() = formListData
    override val hasFormItems: MutableLiveData<Boolean>
        get() = hasItemsData

    override fun setFormList(formList: List<UiFormWithStock>) {
        // Assigned through value, so this must run on the main thread.
        this.formList.value = formList
        hasFormItems.value = formList.isNotEmpty()
    }
}
