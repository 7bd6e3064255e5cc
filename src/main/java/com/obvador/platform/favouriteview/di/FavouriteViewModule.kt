/*
 * Exposes the Koin module whose declarations come from ModuleDefinition.
 */
package com.obvador.platform.favouriteview.di

import org.koin.dsl.module

val favouriteViewModule = module(moduleDeclaration = ModuleDefinition)
