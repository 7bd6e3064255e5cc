/*
 * Builds the scanner's Koin module, with its definitions supplied by BarcodeScannerModuleConfig.
 */
package com.obvador.platform.view.barcodescanner.di

import org.koin.core.module.Module
import org.koin.dsl.module

val barcodeScannerModule: Module = module(moduleDeclaration = BarcodeScannerModuleConfig)
