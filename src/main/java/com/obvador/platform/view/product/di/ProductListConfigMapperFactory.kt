/*
 * Builds PoqUiListingToProductDetailMapper with the showFormPicker flag read from
 * ProductListSettingsHolder's settings.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.ProductListSettingsHolder
import com.obvador.platform.view.product.list.mapper.PoqUiListingToProductDetailMapper
import com.obvador.platform.view.product.list.mapper.UiListingToProductDetailMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ProductListConfigMapperFactory : (Scope, ParametersHolder) -> UiListingToProductDetailMapper {

    override fun invoke(scope: Scope, parameters: ParametersHolder): UiListingToProductDetailMapper {
        // settingsFactory() is called each time this factory runs, so the mapper keeps the flag
        // value from when it was created, not from when it is later used.
        return PoqUiListingToProductDetailMapper(showFormPicker = ProductListSettingsHolder.settingsFactory().showFormPicker)
    }
}
