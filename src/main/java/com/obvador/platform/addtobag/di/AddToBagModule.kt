/*
 * Exposes a Koin module whose definitions come from AddToBagModuleDefinition.
 */
package com.obvador.platform.addtobag.di

import org.koin.core.module.Module
import org.koin.dsl.module

val addToBagModule: Module = module(moduleDeclaration = AddToBagModuleDefinition)
