/*
 * Models the swipe-to-like deep link targets: a category id, a search keyword, or neither.
 */
package com.obvador.platform.view.swipetolike.deeplink

import com.obvador.platform.component.links.domain.model.DeepLink

internal sealed class SwipeToLikeDeepLink : DeepLink.DefaultDeepLink() {
    data class Category(val categoryId: String) : SwipeToLikeDeepLink()
    data class Keyword(val keyword: String) : SwipeToLikeDeepLink()
    object EmptyDeepLink : SwipeToLikeDeepLink()
}
