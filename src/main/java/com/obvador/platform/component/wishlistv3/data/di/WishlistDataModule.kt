@file:JvmName("WishlistDataModule")

package com.obvador.platform.component.wishlistv3.data.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Provides the data related definitions that will help to fulfill the expectations that need to be met in order to use the wishlist component.
 */
val module: Module = module(moduleDeclaration = wishlistModuleDeclaration)
