package com.obvador.app.platform.domain.models

/**
 * The name the Kotlin repositories and use cases give to [Result].
 */
typealias RepositoryModel<T> = Result<T>
