package com.obvador.platform.view.product.storeavailability.navigator

import android.view.View
import androidx.fragment.app.FragmentManager
import com.obvador.platform.component.product.detail.domain.model.ProductDetailVariant
import com.obvador.platform.component.product.selection.domain.model.FormSelection
import com.obvador.platform.view.productcommon.model.UiProductDetail

/**
 * Interface to navigate to open store availability screen.
 */
interface StoreAvailabilityNavigator {

    /**
     * Open the store availability screen.
     *
     * @param supportFragmentManager the current fragment manager; used for navigation.
     * @param view store availability button view that was clicked.
     * @param productDetail the current product detail.
     * @param currentSelection the current variant selection.
     */
    fun openStoreAvailability(
        supportFragmentManager: FragmentManager,
        view: View,
        productDetail: UiProductDetail,
        currentSelection: FormSelection<ProductDetailVariant>
    )
}
