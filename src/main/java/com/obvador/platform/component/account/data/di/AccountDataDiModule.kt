/*
 * Builds a single Koin module from AccountDataModuleDeclaration, with eager creation turned off,
 * and hands it out.
 */
package com.obvador.platform.component.account.data.di

import org.koin.core.module.Module
import org.koin.dsl.module

private val accountDataModule = module(
    createdAtStart = false,
    moduleDeclaration = AccountDataModuleDeclaration
)

/**
 * Returns the same module instance on every call.
 */
public fun getAccountDataModule(): Module = accountDataModule
