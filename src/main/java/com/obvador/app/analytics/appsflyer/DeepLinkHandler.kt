package com.obvador.app.analytics.appsflyer

import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLinkResult
import com.obvador.platform.component.links.domain.interactor.DeepLinkFromUriLink
import com.obvador.platform.component.links.domain.model.UriLink
import com.obvador.platform.component.links.domain.util.UriFixer
import com.obvador.platform.view.content.links.LinkResultHolder
import kotlinx.coroutines.flow.update

/**
 * Uses a [DeepLinkResult] to perform needed operations
 */
class DeepLinkHandler(
    private val getDeepLinkFromUriLink: DeepLinkFromUriLink,
    private val uriValidator: UriFixer
) :
    AppsFlyerConfigurator {

    /**
     * Detects if an [DeepLinkResult] contains a valid deep link
     */
    private fun DeepLinkResult?.hasValidDeepLink() =
        this != null && this.status == DeepLinkResult.Status.FOUND && !(this.deepLink.deepLinkValue.isNullOrEmpty())

    /**
     * Appsflyer on deep link handler
     */
    override fun configure(appsFlyerLib: AppsFlyerLib) {
        // Only deferred links are published here. The result must have a FOUND status and a
        // non-empty value, and direct deep links are ignored by this handler.
        appsFlyerLib.subscribeForDeepLink { deepLinkResult ->
            // If a deferred deep link was found, we publish its resolved result
            if (deepLinkResult.hasValidDeepLink() && deepLinkResult.deepLink.isDeferred == true) {
                LinkResultHolder.resultState.update {
                    // The non-null assertion depends on hasValidDeepLink having rejected a null
                    // value. The value is normalized before it is resolved, and update replaces
                    // any earlier result in resultState.
                    getDeepLinkFromUriLink.resolve(
                        UriLink(uriValidator.normalize(deepLinkResult.deepLink.deepLinkValue!!), null)
                    )
                }
            }
        }
    }
}
