package com.obvador.platform.view.product.navigator

import android.content.Context

/**
 * Responsible for navigating to a product
 *
 */
interface ProductNavigator {

    /**
     * Navigates to the product with the given id and client id.
     *
     * @param applicationContext The application context
     * @param productId The product identifier
     * @param clientId The client identifier
     */
    fun navigateTo(
        applicationContext: Context?,
        productId: String,
        clientId: String
    )

    /**
     * Navigates to the product with the given id and client id.
     *
     * @param applicationContext The application context
     * @param productId The product identifier
     * @param clientId The client identifier
     * @param title The product title
     */
    fun navigateToWithDetail(
        applicationContext: Context,
        productId: String,
        clientId: String,
        title: String?
    )
}
