package com.obvador.platform.component.product.reviewdetail.domain.di

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Built once when the file loads, so every call returns the same Module instance.
 */
private val reviewDetailModule: Module = module(moduleDeclaration = ReviewDetailModuleConfig::configure)

/**
 * This will return the module to inject the component in the app.
 */
fun getReviewDetailModule(): Module = reviewDetailModule
