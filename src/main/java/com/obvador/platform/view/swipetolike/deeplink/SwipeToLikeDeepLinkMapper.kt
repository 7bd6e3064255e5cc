/*
 * Marker type under which Koin resolves the swipe-to-like link mapper.
 */
package com.obvador.platform.view.swipetolike.deeplink

import com.obvador.platform.component.links.data.mapper.AdditionalDeepLinkMapper

internal interface SwipeToLikeDeepLinkMapper : AdditionalDeepLinkMapper
