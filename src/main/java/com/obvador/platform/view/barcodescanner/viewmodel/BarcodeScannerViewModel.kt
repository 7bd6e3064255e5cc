package com.obvador.platform.view.barcodescanner.viewmodel

import com.obvador.platform.component.barcode.domain.analytics.ScanType
import com.obvador.platform.view.account.inputform.model.ValidationRule
import com.obvador.platform.view.barcodescanner.model.BarcodeState
import com.obvador.platform.view.barcodescanner.model.BarcodeUiEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Contract between the barcode scanner screen and its view model.
 */
interface BarcodeScannerViewModel {

    /**
     * Holds the latest scan state; as a StateFlow it always has a value and gives new collectors
     * the current one.
     */
    val scanState: StateFlow<BarcodeState>
    /**
     * Carries one-off events such as a found product, separate from the ongoing state.
     */
    val scanEvents: Flow<BarcodeUiEvent>

    /**
     * Validates a scanned barcode.
     * @param barcode will be the scanned barcode value.
     * @param validationList is the list of validations that will be performed.
     * @return true if the validation was successful, otherwise returns false.
     */
    fun validateBarcode(barcode: String, validationList: List<ValidationRule<String>> = emptyList()): Boolean

    /**
     * Action over a scan event.
     * @param barcode will be the scanned barcode value.
     * @param scanType is the type of scan that will be performed.
     */
    fun scanBarcode(barcode: String, scanType: ScanType)

    /**
     * Updates the module installation progress.
     */
    fun updateDimensions(bytesDownloaded: Long, totalBytesToDownload: Long)
}
