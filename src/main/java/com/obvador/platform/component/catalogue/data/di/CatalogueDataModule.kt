/*
 * Builds the Koin module for the catalogue data layer from a shared declaration object, and
 * publishes the JVM class names of the two product mapper classes as plain strings.
 */
package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.mapper.NetworkProductMapper
import com.obvador.app.platform.data.network.mapper.ProductMapper
import org.koin.dsl.module

/**
 * These are fully qualified runtime class names from Class.getName, so renaming or moving either
 * mapper class changes these strings.
 */
val networkToDomainProductMapperClassName: String = NetworkProductMapper::class.java.name
val domainToNetworkProductMapperClassName: String = ProductMapper::class.java.name

/**
 * Koin Module for the catalogue data layer
 */
val catalogueDataModule = module(
    moduleDeclaration = CatalogueDataModuleDeclaration.moduleDeclaration
)
