/*
 * Attaches a StoreViewModel to a view's binding so the layout reads its observable fields.
 */
package com.obvador.app.platform.view.store

import android.view.View
import com.obvador.app.platform.databinding.StoreItemBindings
import javax.inject.Inject

class StoreViewModelBinder @Inject constructor() : ViewModelBinder {

    override fun bind(view: View, viewModel: StoreViewModel) {
        StoreItemBindings.bind(view).viewModel = viewModel
    }
}
