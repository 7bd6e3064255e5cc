/*
 * Declares a minimal page row that exposes only a bindable title, filled from a Page by
 * updateModel.
 */
package com.obvador.app.platform.presentation.page.viewmodel

import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel

interface PageItemViewModel : ItemViewModel<Page> {
    /**
     * Title binding
     */
    val title: ObservableField<String>

}
