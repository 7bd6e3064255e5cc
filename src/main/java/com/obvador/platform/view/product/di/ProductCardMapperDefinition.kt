/*
 * Koin definition for the Mapper between ProductCard and ProductListItem.UiListing, configured
 * from the product list settings at the time of resolution.
 */
package com.obvador.platform.view.product.di

import com.obvador.app.platform.mapper.Mapper
import com.obvador.platform.uicomponents.productcard.model.ProductCard
import com.obvador.platform.view.product.list.ProductListSettingsHolder
import com.obvador.platform.view.product.list.mapper.PoqUiListingToProductCardMapper
import com.obvador.platform.view.product.list.model.ProductListItem
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Mapper for the product card item
 */


internal object ProductCardMapperDefinition : Function2<Scope, ParametersHolder, Mapper<ProductCard, ProductListItem.UiListing>> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Mapper<ProductCard, ProductListItem.UiListing> {
        // The settings factory runs on every resolution, so a changed factory affects mappers
        // created afterwards; the booleans are copied into the constructor, so existing mappers
        // are not affected.
        val settings = ProductListSettingsHolder.settingsFactory.invoke()
        return PoqUiListingToProductCardMapper(settings.showMultipleImages, settings.showFormPicker)
    }
}
