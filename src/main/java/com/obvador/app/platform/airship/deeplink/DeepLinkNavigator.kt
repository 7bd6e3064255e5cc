package com.obvador.app.platform.airship.deeplink

import com.obvador.platform.view.content.links.navigator.AdditionalDeepLinkNavigator

/**
 * Opens the Airship links; registered with the app's links as an [AdditionalDeepLinkNavigator].
 */
interface DeepLinkNavigator : AdditionalDeepLinkNavigator
