package com.obvador.app.platform.di

/**
 * The platform module built from platformModuleDeclaration.
 */
object PlatformDiModule {

    val module = platformModule
}
