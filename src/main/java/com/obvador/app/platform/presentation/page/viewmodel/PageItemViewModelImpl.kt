/*
 * Shows only a Page's title. Each updateModel call overwrites it and keeps no reference to the
 * page.
 */
package com.obvador.app.platform.presentation.page.viewmodel

import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.page.models.Page

class PageItemViewModelImpl : PageItemViewModel {

    override val title: ObservableField<String> = ObservableField()

    override fun updateModel(model: Page) {
        title.set(model.title)
    }
}
