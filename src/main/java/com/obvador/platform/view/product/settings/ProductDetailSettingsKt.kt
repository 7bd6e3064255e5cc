/*
 * Replaceable settings supplier; by default it gives settings with both flags false.
 */
package com.obvador.platform.view.product.settings

var defaultSettingsFactory: () -> ProductDetailSettings = { ProductDetailSettings() }
