/*
 * Closed set of barcode screen states: idle, searching, completed and loading carry no data, while
 * the others carry download byte counts, a PoqError or an ErrorMessage.
 */
package com.obvador.platform.view.barcodescanner.model

import com.obvador.platform.poqresult.PoqError
import com.obvador.platform.view.account.inputform.model.ErrorMessage

sealed interface BarcodeState {

    object BarcodeIdle : BarcodeState

    object BarcodeSearching : BarcodeState

    object BarcodeCompleted : BarcodeState

    object BarcodeLoading : BarcodeState

    data class BarcodeModuleInstalling(
        val bytesDownloaded: Long,
        val totalBytesToDownload: Long
    ) : BarcodeState

    data class BarcodeError(val poqError: PoqError) : BarcodeState

    data class BarcodeNotValid(val errorMessage: ErrorMessage) : BarcodeState
}
