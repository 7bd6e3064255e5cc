package com.quatato.mobile

import com.quatato.sdk.state.state
import android.net.UrlQuerySanitizer
import com.quatato.ServiceLocator
import com.quatato.android.domain.systemcodes.SystemCode
import com.quatato.android.infrastructure.features.sdkmode.isInAdminMode
import com.quatato.mobile.interactions.DeepLinkInteractions
import com.quatato.mobile.interactions.InteractionPath
import com.quatato.sdk.SdkException
import kotlinx.coroutines.launch
import java.net.URI
import java.util.LinkedHashMap

/**
 * Never throws: every failure, including from the disabled check, is only logged.
 */
fun trySendOutboundLink(uri: URI?)
{
    try {
        when (ServiceLocator.isDisabled()) {
            true -> {
                // If the SDK is disabled only the reason is logged.
                ServiceLocator.getLogger().error(message = DisabledStateMessage)
            }
            false -> {
                try {
                    // If the uri is null, empty or doesn't have a scheme of http or https then it it invalid data and will not be sent to the server.
                    if ((uri == null) ||
                        uri.toString().isEmpty() ||
                        Regex("http(s)?", RegexOption.IGNORE_CASE).matches(uri.scheme)
                            .not()
                    ) {
                        // Caught below and logged under its system code; nothing is sent.
                        throw SdkException(SystemCode.SEND_OUTBOUND_INVALID_URI)
                    }

                    // If SDK is in admin mode then it wont send anything to server as it throws the appropriate exception.
                    if (isInAdminMode(ServiceLocator.getStore().state)) {
                        throw SdkException(SystemCode.ERROR_WONT_SEND_REQUEST_IN_ADMIN_MODE)
                    }

                    // Add the full uri, path and host, then all non-empty parameters from the query string.
                    val tags: MutableMap<String, String> = LinkedHashMap()
                    tags["one-url"] = uri.toString()
                    tags["one-path"] = uri.path
                    tags["one-host"] = uri.host

                    // Query parameters are read only from hierarchical URIs.
                    if (!uri.isOpaque) {
                        UrlQuerySanitizer(uri.toString()).let { uriQueryParameters ->
                            uriQueryParameters.parameterList.forEach {
                                if (it.mValue.isNotEmpty()) {
                                    // Parameters go in after the fixed keys, so one named
                                    // "one-url", "one-path" or "one-host" overwrites it, and a
                                    // repeated name keeps its last non-empty value.
                                    tags[it.mParameter] = it.mValue
                                }
                            }
                        }
                    }

                    // Sending runs asynchronously; this function returns before the interaction is
                    // tracked.
                    sharedScope.launch {
                        try {
                            val builder = DeepLinkInteractions.Builder()
                            // Every outbound link is reported under the fixed path "/one-click";
                            // the link itself travels only in the tags.
                            builder.path(InteractionPath(uri = URI("/one-click")))
                            builder.tags(tags)
                            val request = builder.build()
                            oneSendInteraction(false, request)
                        } catch (e: Exception) {
                            // Failures of the click interaction are not propagated.
                            ServiceLocator.getLogger().error(e)
                        }
                    }
                } catch (sdkException: SdkException) {
                    ServiceLocator.getLogger().log(
                        sdkException.systemCode,
                        sdkException.cause,
                        *sdkException.messageParams.toTypedArray()
                    )
                } catch (e: Exception) {
                    ServiceLocator.getLogger().error(e)
                }
            }
        }
    }
    catch (e: Throwable) {
        ServiceLocator.getLogger().error(e)
    }
}
