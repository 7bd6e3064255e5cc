/*
 * Contract between the search screen and its view model. It exposes query and dialog streams,
 * bindable visibility flags for the barcode and clear icons, and an input callback.
 */
package com.obvador.app.platform.view.search

import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.view.base.BaseViewModelContract
import io.reactivex.Observable

/**
 * Search view interface
 */
interface SearchView: BaseViewModelContract {
    val queryChanges: Observable<String>
    val dialogMessages: Observable<DialogMessage>
    val barcodeVisible: ObservableBoolean
    val clearVisible: ObservableBoolean
    /**
     * Receives each edit of the search text so the implementer can update the icon flags.
     */
    fun onQueryChanged(s: CharSequence)
}
