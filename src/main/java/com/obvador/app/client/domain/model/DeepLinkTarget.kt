package com.obvador.app.client.domain.model

/**
 * The app's own links, carried in a ClientDeepLink: the One Trust preferences (HomeLink), the
 * rewards (CartLink) and swipe to like for a category (ProductLink, url holding the category).
 */
sealed class DeepLinkTarget {

    data class ProductLink(val url: String) : DeepLinkTarget()

    object HomeLink : DeepLinkTarget()

    object CartLink : DeepLinkTarget()
}
