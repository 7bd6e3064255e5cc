/*
 * Builds the add to cart Koin module once and exposes it through getModule.
 */
package com.obvador.platform.view.product.addtocart.di

import org.koin.core.module.Module
import org.koin.dsl.module

private val module: Module = module(moduleDeclaration = AddToCartModuleDefinition::defineModule)

public fun getModule(): Module = module
