/*
 * Keeps a replaceable factory that builds wishlist settings, all defaults initially.
 */
package com.obvador.platform.component.wishlistv3.domain.settings

object WishlistSettingsHolder {

    var settingsFactory: () -> WishlistComponentSettings = { WishlistComponentSettings() }
}
