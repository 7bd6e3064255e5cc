/*
 * Finds the list's RecyclerView inside the wrapped list-text view on each invocation instead of
 * caching it.
 */
package com.obvador.platform.view.formselection.form.picker.view.listtext.ui

import androidx.recyclerview.widget.RecyclerView
import com.obvador.platform.view.formselection.R

private class RecyclerViewLookup(private val view: PoqFormPickerListTextView) : () -> RecyclerView {
    override fun invoke(): RecyclerView {
        return view.findViewById(R.id.poq_form_picker_list_text_recycler_view)
    }
}
