package com.obvador.platform.view.formselection.form.picker.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.app.platform.domain.models.Price
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.stock.StockRepository

/**
 * View Model
 */
public interface StockFormPickerViewModel {

    /**
     * Is the form selected
     */
    public val selected: LiveData<Boolean>

    /**
     * Product name
     */
    public val productName: LiveData<String>

    /**
     * Form value
     */
    public val value: LiveData<String>

    /**
     * Stock type
     */
    public val stockType: StockRepository

    /**
     * Price to display, only set when the prices differ
     */
    public val quantity: LiveData<Price>

    /**
     * Bind form data
     * @param form to bind
     */
    public fun bindForm(form: UiFormWithStock)
}
