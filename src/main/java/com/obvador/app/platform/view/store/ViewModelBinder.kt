/*
 * Connects a view to the StoreViewModel whose fields it displays.
 */
package com.obvador.app.platform.view.store

import android.view.View

interface ViewModelBinder {
    fun bind(view: View, viewModel: StoreViewModel)
}
