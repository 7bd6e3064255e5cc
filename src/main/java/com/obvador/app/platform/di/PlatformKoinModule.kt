/*
 * Exposes the platform Koin module and the error mapper's class name; mapperClassName must stay
 * above platformModule, whose construction reads it.
 */
package com.obvador.app.platform.di

import com.obvador.core.presentation.mapper.PoqResultErrorMapper
import org.koin.core.module.Module
import org.koin.dsl.module

object PlatformKoinModule {

@JvmField
val mapperClassName: String = PoqResultErrorMapper::class.java.name

val platformModule: Module = module(moduleDeclaration = PlatformModuleDefinition)

fun getMapperClassName(): String = mapperClassName
}
