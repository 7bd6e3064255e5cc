package com.obvador.app.platform.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Returns the module with all the components associated with the App Core.
 */
val platformModule: Module =
    module(
        moduleDeclaration = platformModuleDeclaration
    )
