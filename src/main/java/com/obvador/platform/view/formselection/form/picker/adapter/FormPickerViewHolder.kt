package com.obvador.platform.view.formselection.form.picker.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.formselection.form.model.UiFormWithStock

/**
 * Represents a View element to display the content of a [UiFormWithStock]
 * */
abstract class FormPickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * Sets the [UiFormWithStock] in the view desired
     *
     * @param formWithStock The [UiFormWithStock] to display
     */
    abstract fun bind(formWithStock: UiFormWithStock)
}
