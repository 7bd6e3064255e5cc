/*
 * Declares the bindings for a page detail row: the title, the description text, and a flag for
 * whether the description shows. It also declares a click handler, and ItemViewModel's updateModel
 * supplies the Page.
 */
package com.obvador.app.platform.presentation.page.viewmodel

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.presentation.base.adapter.ItemViewModel

interface PageDetailViewModel : ItemViewModel<Page> {

    /**
     * Title binding
     */
    val title: ObservableField<String>

    /**
     * Description binding
     */
    val description: ObservableField<String>

    fun onClick()

    val descriptionVisible: ObservableBoolean

}
