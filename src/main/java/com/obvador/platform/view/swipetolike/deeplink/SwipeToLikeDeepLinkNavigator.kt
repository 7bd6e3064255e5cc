/*
 * Marker type under which Koin resolves the swipe-to-like link navigator.
 */
package com.obvador.platform.view.swipetolike.deeplink

import com.obvador.platform.view.content.links.navigator.AdditionalDeepLinkNavigator

internal interface SwipeToLikeDeepLinkNavigator : AdditionalDeepLinkNavigator
