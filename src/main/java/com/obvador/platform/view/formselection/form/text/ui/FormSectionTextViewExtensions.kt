package com.obvador.platform.view.formselection.form.text.ui

import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Sets up the forms of the section when the list is present
 *
 */
fun FormSectionTextView.setUpForms(list: List<UiFormWithStock>?) {
    // A null list leaves the current forms and text unchanged.
    list?.let {
        setUp(list)
    }
}
