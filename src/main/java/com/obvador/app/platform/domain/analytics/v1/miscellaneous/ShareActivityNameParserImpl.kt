/*
 * Resolves a share target to a readable app name by substring search over a fixed table of package
 * prefixes.
 */
package com.obvador.app.platform.domain.analytics.v1.miscellaneous

class ShareActivityNameParserImpl : ShareActivityNameParser {

    private val appNames = mapOf(
        "com.twitter" to "Twitter",
        "com.facebook" to "Facebook",
        "com.whatsapp" to "Whatsapp",
        "com.google.android.gm" to "Email",
        "com.google.android.apps.messaging" to "Message"
    )

    /**
     * Keys are tried in mapOf insertion order, and the first one contained anywhere in the input
     * wins. For example, "com.google.android.gm/.ComposeActivity" gives "Email". When no key
     * matches, the input is returned unchanged.
     */
    override fun parse(chosenComponent: String): String {
        return appNames
            .keys
            .firstOrNull { chosenComponent.contains(it) }
            ?.let { appNames[it] } ?: chosenComponent
    }
}
