/*
 * Content view for the page list screen that can also scroll back to the top.
 */
package com.obvador.app.platform.view.page.viewbinder

import com.obvador.app.platform.presentation.page.viewmodel.PageListScreen
import com.obvador.app.platform.view.ContentView

interface ViewBinder : ContentView<PageListScreen> {

    fun scrollToTop()
}
