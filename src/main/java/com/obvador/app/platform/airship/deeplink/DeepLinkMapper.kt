package com.obvador.app.platform.airship.deeplink

import com.obvador.platform.component.links.data.mapper.AdditionalDeepLinkMapper

/**
 * Maps the Airship links (message center, preference center); registered with the app's links as
 * an [AdditionalDeepLinkMapper].
 */
interface DeepLinkMapper : AdditionalDeepLinkMapper
