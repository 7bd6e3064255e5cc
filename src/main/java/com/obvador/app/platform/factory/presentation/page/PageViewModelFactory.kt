/*
 * Acts as the PageHeaderViewModelFactory that produces page item view models, which need no
 * dependencies.
 */
package com.obvador.app.platform.factory.presentation.page

import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel
import com.obvador.app.platform.presentation.page.factory.PageHeaderViewModelFactory
import com.obvador.app.platform.presentation.page.viewmodel.PageItemViewModelImpl

import javax.inject.Inject

/**
 * Create [PageItemViewModelImpl] instances.
 */
class PageViewModelFactory @Inject constructor() : PageHeaderViewModelFactory {
    /**
     * Each call constructs a fresh instance, and nothing is cached here.
     */
    override fun create(): ItemViewModel<Page> {
        return PageItemViewModelImpl()
    }
}
