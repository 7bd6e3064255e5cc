/*
 * Turns a scanned barcode into either a one-off product event or a change of screen state.
 * scanBarcode sets a loading state and then looks the barcode up in viewModelScope, through
 * BarcodeInteractor or ProductRepository depending on a constructor flag. A successful lookup
 * sends ProductFound on a buffered channel exposed as scanEvents and tracks the scan. A failed
 * lookup tracks it and moves scanState to searching or error. Lasting state lives in a
 * MutableStateFlow, while events go through the channel, so each event reaches one collector.
 */
package com.obvador.platform.view.barcodescanner.viewmodel

import androidx.lifecycle.viewModelScope
import com.obvador.app.platform.domain.repository.ProductRepository
import com.obvador.core.presentation.viewmodel.DisposableViewModel
import com.obvador.platform.component.barcode.domain.analytics.BarcodeScanTracker
import com.obvador.platform.component.barcode.domain.analytics.ScanType
import com.obvador.platform.component.barcode.domain.interactor.BarcodeInteractor
import com.obvador.platform.component.barcode.domain.model.BarcodeError
import com.obvador.platform.component.barcode.domain.model.ProductDetailIds
import com.obvador.platform.poqresult.PoqResult
import com.obvador.platform.view.account.inputform.model.ValidationRule
import com.obvador.platform.view.account.inputform.validator.StringValidator
import com.obvador.platform.view.barcodescanner.model.BarcodeState
import com.obvador.platform.view.barcodescanner.model.BarcodeUiEvent
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await

class PoqBarcodeScannerViewModel(
    private val productRepository: ProductRepository,
    private val getProductDetailIds: BarcodeInteractor,
    private val useNewProductListAndNewCategories: Boolean,
    private val validator: StringValidator,
    private val scanCatalogueTracker: BarcodeScanTracker
) : DisposableViewModel(), BarcodeScannerViewModel {

    private val _scanState = MutableStateFlow<BarcodeState>(BarcodeState.BarcodeIdle)
    override val scanState = _scanState

    /**
     * BUFFERED lets trySend queue events while nothing is collecting, and trySend never suspends
     * the caller.
     */
    private val scanEventChannel = Channel<BarcodeUiEvent>(Channel.BUFFERED)
    private val scanEventFlow = scanEventChannel.receiveAsFlow()
    override val scanEvents: Flow<BarcodeUiEvent> = scanEventFlow

    override fun validateBarcode(barcode: String, validationList: List<ValidationRule<String>>): Boolean {
        // The validator returns null when every rule passes; any other value is kept inside
        // BarcodeNotValid for the UI.
        val inputTextEmpty = validator.validate(barcode, true, validationList)

        if (inputTextEmpty != null) {
            _scanState.update { BarcodeState.BarcodeNotValid(inputTextEmpty) }
            return false
        }
        return true
    }

    override fun scanBarcode(barcode: String, scanType: ScanType) {
        // Loading is set before the lookup starts. On success, state is not changed again, because
        // emitProduct only sends an event, so scanState stays at BarcodeLoading.
        _scanState.update { BarcodeState.BarcodeLoading }
        if (useNewProductListAndNewCategories) fetchProductDetailIds(barcode, scanType)
        else fetchOldProduct(barcode, scanType)
    }

    override fun updateDimensions(bytesDownloaded: Long, totalBytesToDownload: Long) {
        // The raw byte counts are stored as given, with no percentage worked out here.
        _scanState.update { BarcodeState.BarcodeModuleInstalling(bytesDownloaded, totalBytesToDownload) }
    }

    private fun emitProduct(productDetailIds: ProductDetailIds, barcode: String, scanType: ScanType) {
        scanEventChannel.trySend(BarcodeUiEvent.ProductFound(productDetailIds))
        scanCatalogueTracker.trackSuccessfulScan(
            scanType = scanType,
            barcode = barcode,
            productDetailIds = productDetailIds
        )
    }

    private fun fetchProductDetailIds(barcode: String, scanType: ScanType) {
        viewModelScope.launch {
            // await suspends this coroutine until the Rx source from lookupBarcode yields its
            // result.
            val response = getProductDetailIds.lookupBarcode(barcode).await()
            when (response) {
                is PoqResult.Success -> {
                    emitProduct(productDetailIds = response.value, barcode = barcode, scanType = scanType)
                }

                is PoqResult.Failure -> {
                    applyLookupFailure(failure = response, barcode = barcode, scanType = scanType)
                }
            }
        }
    }

    private fun applyLookupFailure(
        failure: PoqResult.Failure<BarcodeError>,
        barcode: String,
        scanType: ScanType
    ) {
        // Every failure is tracked before state changes, whichever error type it is.
        scanCatalogueTracker.trackUnsuccessfulScan(scanType = scanType, barcode = barcode)
        _scanState.update {
            // This when is used as a value, so a new BarcodeError subtype needs a branch here.
            // Empty means no match and returns the scanner to searching; Generic carries its
            // poqError into the error state.
            when (val error = failure.error) {
                is BarcodeError.Empty -> {
                    BarcodeState.BarcodeSearching
                }

                is BarcodeError.Generic -> {
                    BarcodeState.BarcodeError(error.poqError)
                }
            }
        }
    }

    private fun fetchOldProduct(barcode: String, scanType: ScanType) {
        viewModelScope.launch {
            // collect handles every emission of the repository's Rx source, so each result sends
            // an event or sets searching.
            productRepository.getProduct(barcode).asFlow().collect { result ->
                val product = result.value
                if (result.isSuccess && product != null) {
                    // id falls back to externalID when colorGroupId is null. For example,
                    // colorGroupId null and externalID "123" give "123" for both id and listingId.
                    emitProduct(
                        productDetailIds = ProductDetailIds(
                            id = product.colorGroupId ?: product.externalID,
                            listingId = product.externalID,
                            name = product.title,
                            null
                        ),
                        barcode = barcode,
                        scanType = scanType
                    )
                } else {
                    // This branch covers both a failed result and a successful result with no
                    // product value.
                    scanCatalogueTracker.trackUnsuccessfulScan(
                        scanType = scanType,
                        barcode = barcode
                    )
                    _scanState.update { BarcodeState.BarcodeSearching }
                }
            }
        }
    }
}
