/*
 * Narrows the generic item view-model factory to products, so each created view model is a PLP
 * product tile.
 */
package com.obvador.app.platform.presentation.product.plp.factory

import com.obvador.app.platform.domain.product.models.Product
import com.obvador.app.platform.presentation.base.adapter.ItemViewModelFactory
import com.obvador.app.platform.presentation.product.plp.viewmodel.PlpViewModel

interface PlpViewModelFactory : ItemViewModelFactory<Product> {
    override fun createViewModel(): PlpViewModel
}
