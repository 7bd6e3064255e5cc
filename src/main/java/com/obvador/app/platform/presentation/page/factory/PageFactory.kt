package com.obvador.app.platform.presentation.page.factory

import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel

/**
 * Creates the view model of a page row.
 */
interface PageFactory {

    fun create(): ItemViewModel<Page>
}
