/*
 * Supplies the Koin definition that builds the default view holder factory for the custom product
 * list.
 */
package com.obvador.platform.view.product.di

import com.obvador.platform.view.product.list.adapter.factory.CustomProductListViewHolderFactory
import com.obvador.platform.view.product.list.adapter.factory.DefaultCustomProductListViewHolderFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Reads nothing from the parameter holder and resolves no other dependencies from the scope.
 */
internal val CustomProductListViewHolderFactoryDefinition: Scope.(ParametersHolder) -> CustomProductListViewHolderFactory = { DefaultCustomProductListViewHolderFactory() }
