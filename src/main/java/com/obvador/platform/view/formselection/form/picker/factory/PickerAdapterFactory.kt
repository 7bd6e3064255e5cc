package com.obvador.platform.view.formselection.form.picker.factory

import android.view.View
import com.obvador.platform.view.formselection.form.picker.adapter.FormPickerViewHolder

/**
 * Provides to the adapters an ([RecyclerView.ViewHolder]) instance
 * to be used by the [RecyclerView.Adapter]
 */
interface PickerAdapterFactory {
    /**
     * Creates the [FormPickerViewHolder] to be used in the adapter for each item.
     * @param view the layout to be inflated
     * @return returns a ready to use view holder
     */
    fun createAdapter(view: View): FormPickerViewHolder
}
