package com.obvador.platform.component.barcode.domain.model

import com.obvador.platform.poqresult.PoqError

/**
 *
 * Represents an error state model for a barcode lookup result.
 */
sealed interface BarcodeError {
    /**
     * Generic error state.
     *
     * @param [poqError] generic error wrapper containing the actual reason for the error
     */
    data class Generic(val poqError: PoqError) : BarcodeError

    /**
     * The provided barcode's value was empty
     */
    object Empty : BarcodeError
}
