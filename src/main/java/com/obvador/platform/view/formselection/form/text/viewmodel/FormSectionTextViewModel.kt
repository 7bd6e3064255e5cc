package com.obvador.platform.view.formselection.form.text.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * View model for forms section as text view
 */
interface FormSectionTextViewModel {

    /**
     * Live data for the list of forms for section
     */
    val formList: LiveData<List<UiFormWithStock>>

    /**
     * Live data for the presence of forms
     */
    val hasFormItems: LiveData<Boolean>

    /**
     * Sets the forms and updates the data
     *
     * @param formList the forms to set
     */
    fun setFormList(formList: List<UiFormWithStock>)

}
