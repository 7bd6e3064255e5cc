package com.obvador.app.platform.view.product.size

/**
 * Listener for allowing the size selection in our [SizeSelectorView], particularly to the
 * [SizeSelectorBottomSheetDialogFragment], representing a list of sizes in a bottom sheet dialog.
 */
interface SizeSelectorListener {
    /**
     * Callback for notifying the selection of a specific [ProductSize] in the [SizeSelectorBottomSheetDialogFragment]
     */
    fun onSizeSelected(sizeIndex: Int)
}
