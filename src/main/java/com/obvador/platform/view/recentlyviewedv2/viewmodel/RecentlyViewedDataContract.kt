/*
 * Read-only stream of recently viewed product details, with loading state and errors exposed as
 * separate LiveData for observers.
 */
package com.obvador.platform.view.recentlyviewedv2.viewmodel

import androidx.lifecycle.LiveData
import com.obvador.platform.component.product.detail.domain.model.ProductDetail
import com.obvador.platform.poqresult.PoqError

interface RecentlyViewedDataContract {

    val recentlyViewedProducts: LiveData<List<ProductDetail>>

    val loading: LiveData<Boolean>

    val error: LiveData<PoqError>
}
