package com.obvador.app.platform.view.product.size

import androidx.appcompat.app.AppCompatActivity
import com.obvador.app.platform.domain.product.models.ProductSize
import com.obvador.app.platform.presentation.product.size.factory.SizeViewModelFactory

/**
 * Implementation of [SizeSelectorView], for displaying the available sizes using a
 * bottom sheet dialog [SizeSelectorBottomSheetDialogFragment].
 */
class SizeSelectorDialogController(
    private val activity: AppCompatActivity,
    private val sizeItemViewModelFactory: SizeViewModelFactory
) : SizeSelectorView {
    /**
     * Shows a Bottom Sheet Dialog with the given sizes enabled and allowing selection
     * using the size select listener.
     * @param productSizes to represent the available options for the size of a product
     * @param sizeSelectorListener to notify the selection event for a particular size item
     */
    override fun showSizeSelector(productSizes: List<ProductSize>, sizeSelectorListener: SizeSelectorListener) {
        // Every call builds a new fragment with its own indexPS, so a listener from an earlier
        // call never gets this sheet's selection.
        val sheetDialogFragment = SizeSelectorBottomSheetDialogFragment.newInstance(
            productSizes,
            sizeItemViewModelFactory,
            sizeSelectorListener
        )
        // The fragment is not added yet, so its tag is null here and the sheet is shown without a
        // lookup tag.
        sheetDialogFragment.show(activity.supportFragmentManager, sheetDialogFragment.tag)
    }

    override fun clear() {
        // SizeSelector has no internal state to clean.
    }
}
