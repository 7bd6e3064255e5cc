package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.adapter.factory.DefaultListingViewHolderFactory
import com.obvador.platform.view.product.list.adapter.factory.ListingViewHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 *  Creates an instance of a [DefaultListingViewHolderFactory].
 */
internal val ProductListItemFactoryDefinition: Scope.(ParametersHolder) -> ListingViewHolderFactory = { DefaultListingViewHolderFactory() }
