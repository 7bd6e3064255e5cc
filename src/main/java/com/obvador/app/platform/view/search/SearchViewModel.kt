/*
 * Drives the visibility of the search bar's barcode and clear icons from the query text. A blank
 * query shows the barcode icon and hides the clear icon, and non-blank text does the reverse. The
 * barcode icon is also gated on scanner availability. Query and dialog events are held in
 * PublishSubjects, so subscribers get only items emitted after they subscribe.
 */
package com.obvador.app.platform.view.search

import androidx.databinding.ObservableBoolean
import com.obvador.app.platform.domain.models.StringUtils
import com.obvador.app.platform.model.DialogMessage
import com.obvador.app.platform.view.base.BaseViewModel
import com.obvador.platform.core.extramodules.barcodescanner.isBarcodeScannerAvailable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import org.koin.core.component.KoinComponent

/**
 * Search view model
 */
class SearchViewModel @Inject constructor(): BaseViewModel() , SearchView, KoinComponent {

    override val barcodeVisible = ObservableBoolean()
    override val clearVisible = ObservableBoolean()

    override val queryChanges: PublishSubject<String> = PublishSubject.create<String>()
    override val dialogMessages: PublishSubject<DialogMessage> = PublishSubject.create<DialogMessage>()

    /**
     * Each resume asks for the barcode icon to be shown, whatever the current query is.
     */
    override fun onResume() {
        super.onResume()
        setBarcodeVisible(true)
    }

    override fun onQueryChanged(s: CharSequence) {
        if (StringUtils.isBlank(s)) {
            setBarcodeVisible(true)
            clearVisible.set(false)
        } else {
            setBarcodeVisible(false)
            clearVisible.set(true)
        }
    }

    /**
     * A true request still yields false when no barcode scanner is available.
     */
    fun setBarcodeVisible(visible: Boolean) {
        barcodeVisible.set(isBarcodeScannerAvailable() && visible)
    }
}
