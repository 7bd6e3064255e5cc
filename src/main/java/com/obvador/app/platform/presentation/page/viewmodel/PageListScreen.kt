/*
 * Contract for a page list screen: a loading flag for binding, plus separate streams for page
 * lists and for error dialogs to display.
 */
package com.obvador.app.platform.presentation.page.viewmodel

import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.domain.page.models.Page
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

interface PageListScreen : BaseViewModelContract {

    /**
     * Loading indicator
     */
    val loading: ObservableBoolean

    fun observePages(): Observable<List<Page>>

    fun observeErrorDialog(): Observable<DialogMessage>

}
