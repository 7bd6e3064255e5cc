package com.obvador.app.platform.view.search

import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.view.base.BaseView2
import io.reactivex.Observable

/**
 * Search view interface
 */
interface SearchView: BaseView2 {
    val queryChanges: Observable<String>
    val dialogMessages: Observable<DialogMessage>
    /**
     * ObservableBoolean so layouts can bind visibility directly.
     */
    val barcodeVisible: ObservableBoolean
    val clearVisible: ObservableBoolean
    fun onQueryChanged(s: CharSequence)
}
