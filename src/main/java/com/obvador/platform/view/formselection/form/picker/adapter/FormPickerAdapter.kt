/*
 * Displays UI form models in a RecyclerView: each row is inflated from a layout resolved from an
 * alias, wrapped in a view holder made by the factory, and bound to its item.
 */
package com.obvador.platform.view.formselection.form.picker.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DiffUtil
import com.obvador.platform.core.ui.resolveResourceId
import com.obvador.platform.view.formselection.form.model.UiFormWithStock
import com.obvador.platform.view.formselection.form.picker.factory.PickerAdapterFactory

/**
 * The adapter of the selection form dialog
 *
 * @property formPickerImageViewHolderFactory The factory of [FormPickerViewHolder]
 * @property layoutAlias The id of the xml for how the info for [UiFormWithStock] should be displayed
 */
class FormPickerAdapter(
    private val formPickerImageViewHolderFactory: PickerAdapterFactory,
    @LayoutRes private val layoutAlias: Int
) : DiffListAdapter<UiFormWithStock, FormPickerViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(viewHolder: FormPickerViewHolder, position: Int) = viewHolder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FormPickerViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources
        // The alias is resolved to a concrete layout id; attachToRoot is false because
        // RecyclerView attaches rows itself.
        val view = layoutInflater.inflate(resources.resolveResourceId(layoutAlias), parent, false)
        return formPickerImageViewHolderFactory.createAdapter(view)
    }

    companion object {
        private val DIFF_CALLBACK: DiffUtil.ItemCallback<UiFormWithStock> = object : DiffUtil.ItemCallback<UiFormWithStock>() {
            override fun areContentsTheSame(oldFormWithStock: UiFormWithStock, newFormWithStock: UiFormWithStock) = oldFormWithStock == newFormWithStock
            // Rows match by form id alone, so a change in selection or price keeps the same row.
            // The content check then compares all six fields through UiFormWithStock.equals,
            // fails, and the row is reported as changed and rebound.
            override fun areItemsTheSame(oldFormWithStock: UiFormWithStock, newFormWithStock: UiFormWithStock) = oldFormWithStock.form.id == newFormWithStock.form.id
        }
    }
}
