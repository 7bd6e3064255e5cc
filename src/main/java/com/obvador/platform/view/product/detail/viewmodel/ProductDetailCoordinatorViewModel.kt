package com.obvador.platform.view.product.detail.viewmodel

/**
 * The view model that the sections of a product page share: the page's [ProductDetailViewContract].
 */
typealias ProductDetailCoordinatorViewModel = ProductDetailViewContract
