/*
 * Exposes one Koin module built from UgcModuleDefinition.
 */
package com.obvador.platform.component.usergeneratedcontent.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module

object UgcDiModule {

    /**
     * Built once; createdAtStart = false keeps its definitions from being created eagerly.
     */
    private val ugcModule: Module = module(createdAtStart = false, moduleDeclaration = UgcModuleDefinition)

    fun getUgcModule(): Module = ugcModule
}
