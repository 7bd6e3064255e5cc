/*
 * Builds the app's Koin module from appModuleDefinitions, with eager creation at start turned off.
 */
package com.obvador.app.platform.di

import org.koin.dsl.module

val appModule = module(createdAtStart = false, moduleDeclaration = appModuleDefinitions)
