package com.obvador.platform.component.catalogue.data.di

import com.obvador.app.platform.data.network.mapper.DomainToNetworkProductMapper
import com.obvador.app.platform.data.network.mapper.NetworkToDomainProductMapper
import org.koin.dsl.module

/**
 * Fully qualified class names, so these strings change whenever either mapper class is renamed or
 * moved to another package.
 */
val networkToDomainProductMapperClassName: String = NetworkToDomainProductMapper::class.java.name
val domainToNetworkProductMapperClassName: String = DomainToNetworkProductMapper::class.java.name

/**
 * Koin Module for the catalogue data layer
 */
val catalogueDataModule = module(
    moduleDeclaration = CatalogueDataModuleDeclaration.moduleDeclaration
)
