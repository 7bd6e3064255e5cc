/*
 * Derives configuration values from SdkState through a chain of selectors: settingsSelector reads
 * the configuration state, configSelector takes its DomainConfiguration, and further selectors
 * project single fields that composite selectors combine into isConfigured, isUnconfigured,
 * cacheKey and a ConfigurationRecord. Field getters turn missing values into empty strings, false
 * or a default mode, so later checks test for emptiness rather than null. The UnsafeSelectors
 * variant is used here for every selector whose result is nullable, and SafeSelectors for every
 * non-null result. Top-level vals are initialised in the order they are written, so a selector
 * must be declared after every selector it composes.
 */
@file:JvmName("ConfigurationSelectors")

package com.quatato.android.infrastructure.configuration

import com.quatato.android.domain.configuration.DomainConfiguration
import com.quatato.android.domain.configuration.SiteKey
import com.quatato.android.domain.configuration.Thinstance
import com.quatato.android.state.SdkState
import com.quatato.mobile.configuration.ConfigurationMode
import com.quatato.mobile.configuration.ConfigurationRecord
import com.quatato.sdk.state.reselect.Selector
import com.quatato.sdk.state.reselect.safe.SafeSelectors
import com.quatato.sdk.state.reselect.unsafe.UnsafeSelectors
import java.net.URI

/**
 * Root of every chain below; a null state yields null, which each getter downstream absorbs.
 */
private val settingsSelector: Selector<SdkState, ConfigurationState?> =
    Selector { state -> state?.configurationState }

private val configSelector: Selector<SdkState, DomainConfiguration?> =
    UnsafeSelectors.createSelector(settingsSelector, DomainConfigGetter)

val endpoint: Selector<SdkState, Thinstance?> =
    UnsafeSelectors.createSelector(configSelector, EndpointGetter)

val siteConfig: Selector<SdkState, SiteKey?> =
    UnsafeSelectors.createSelector(configSelector, SiteConfigGetter)

private val touchpointUri: Selector<SdkState, URI?> =
    UnsafeSelectors.createSelector(configSelector, UriGetter)

/**
 * Falls back to ConfigurationMode.USER when no configuration is present.
 */
val mode: Selector<SdkState, ConfigurationMode> =
    SafeSelectors.createSelector(configSelector, ModeGetter)

val isFetchingWorkspace: Selector<SdkState, Boolean> =
    SafeSelectors.createSelector(settingsSelector, IsFetchingWorkspaceGetter)

val isCreatingTouchpoint: Selector<SdkState, Boolean> =
    SafeSelectors.createSelector(settingsSelector, IsCreatingTouchpointGetter)

val siteKey: Selector<SdkState, String> =
    SafeSelectors.createSelector(siteConfig, SiteKeyGetter)

val workspaceId: Selector<SdkState, String> =
    SafeSelectors.createSelector(configSelector, WorkspaceIdGetter)

@get:JvmName("endpointUrl")
val endpointUrl: Selector<SdkState, String> =
    SafeSelectors.createSelector(endpoint, EndpointUrlGetter)

/**
 * Unlike endpointUrl, which only renders the URI, this applies the scheme and authority rules of
 * IsEndpointValidCheck.
 */
private val isEndpointValid: Selector<SdkState, Boolean> =
    SafeSelectors.createSelector(endpoint, IsEndpointValidCheck)

private val apiKey: Selector<SdkState, String> =
    SafeSelectors.createSelector(configSelector, ApiKeyGetter)

val sharedSecret: Selector<SdkState, String> =
    SafeSelectors.createSelector(configSelector, SharedSecretGetter)

internal val userId: Selector<SdkState, String> =
    SafeSelectors.createSelector(configSelector, UserIdGetter)

/**
 * Joins the API key and user id with "!", for example "k" and "u" give "k!u", and gives an empty
 * string if either part is empty.
 */
val cacheKey: Selector<SdkState, String> =
    SafeSelectors.createSelector(apiKey, userId, CacheKeyBuilder)

/**
 * Normalised form of the touchpoint URI; configuration still receives the raw touchpointUri.
 */
val uri: Selector<SdkState, URI?> =
    UnsafeSelectors.createSelector(touchpointUri, EndpointNormalizer)

/**
 * Reads the normalised URI, where a scheme is added whenever one is missing, so this is true for
 * any touchpoint that has a path or an authority.
 */
private val hasScheme: Selector<SdkState, Boolean> =
    SafeSelectors.createSelector(uri, HasSchemeCheck)

/**
 * Requires all six inputs at once; a single empty field makes the SDK count as not configured.
 */
val isConfigured: Selector<SdkState, Boolean> =
    SafeSelectors.createSelector(
        siteKey,
        hasScheme,
        isEndpointValid,
        apiKey,
        sharedSecret,
        userId,
        IsConfiguredCheck
    )

/**
 * True only when every field is empty, so a partly filled configuration is neither configured nor
 * unconfigured. It checks the raw endpoint rather than its validity.
 */
val isUnconfigured: Selector<SdkState, Boolean> =
    SafeSelectors.createSelector(
        siteKey,
        hasScheme,
        endpoint,
        apiKey,
        sharedSecret,
        userId,
        IsUnconfiguredCheck
    )

val configuration: Selector<SdkState, ConfigurationRecord> =
    SafeSelectors.createSelector(
        siteKey,
        touchpointUri,
        endpoint,
        userId,
        apiKey,
        sharedSecret,
        mode,
        ConfigurationBuilder
    )

/**
 * Host of the normalised URI, or an empty string when there is none.
 */
val host: Selector<SdkState, String> =
    SafeSelectors.createSelector(uri, HostGetter)

/**
 * May be null when there is no endpoint, no URI, or a URI without an authority.
 */
val authority: Selector<SdkState, String?> =
    UnsafeSelectors.createSelector(endpoint, AuthorityGetter)

private object UserIdGetter : (DomainConfiguration?) -> String {
    override fun invoke(config: DomainConfiguration?): String = config?.userId?.id.orEmpty()
}

// Drops URIs without path and authority; adds an "android://" scheme when none is set.
private object EndpointNormalizer : (URI?) -> URI? {
    override fun invoke(uri: URI?): URI? = when {
        uri == null -> null
        uri.path.isNullOrEmpty() && uri.authority.isNullOrEmpty() -> null
        uri.scheme.isNullOrEmpty() -> URI.create("android://$uri")
        else -> uri
    }
}

private object DomainConfigGetter : (ConfigurationState?) -> DomainConfiguration? {
    override fun invoke(state: ConfigurationState?): DomainConfiguration? = state?.configuration
}

private object IsFetchingWorkspaceGetter : (ConfigurationState?) -> Boolean {
    override fun invoke(settings: ConfigurationState?): Boolean =
        settings?.isFetchingWorkspace == true
}

private object IsCreatingTouchpointGetter : (ConfigurationState?) -> Boolean {
    override fun invoke(settings: ConfigurationState?): Boolean =
        settings?.isCreatingTouchpoint == true
}

private object EndpointGetter : (DomainConfiguration?) -> Thinstance? {
    override fun invoke(config: DomainConfiguration?): Thinstance? = config?.thinstance
}

private object EndpointUrlGetter : (Thinstance?) -> String {
    override fun invoke(endpoint: Thinstance?): String = endpoint?.uri?.toString().orEmpty()
}

private object SiteConfigGetter : (DomainConfiguration?) -> SiteKey? {
    override fun invoke(config: DomainConfiguration?): SiteKey? = config?.siteKey
}

private object SiteKeyGetter : (SiteKey?) -> String {
    override fun invoke(siteConfig: SiteKey?): String = siteConfig?.key.orEmpty()
}

private object WorkspaceIdGetter : (DomainConfiguration?) -> String {
    override fun invoke(config: DomainConfiguration?): String = config?.workspace?.id.orEmpty()
}

private object ApiKeyGetter : (DomainConfiguration?) -> String {
    override fun invoke(config: DomainConfiguration?): String = config?.apiKey?.key.orEmpty()
}

private object SharedSecretGetter : (DomainConfiguration?) -> String {
    override fun invoke(config: DomainConfiguration?): String = config?.sharedSecret?.value.orEmpty()
}

private object ModeGetter : (DomainConfiguration?) -> ConfigurationMode {
    override fun invoke(config: DomainConfiguration?): ConfigurationMode =
        config?.mode ?: ConfigurationMode.USER
}

private object UriGetter : (DomainConfiguration?) -> URI? {
    override fun invoke(config: DomainConfiguration?): URI? = config?.touchpoint
}

/**
 * Builds the cache key only when both parts are present, so an incomplete configuration never
 * shares a key with a complete one.
 */
private object CacheKeyBuilder : (String, String) -> String {
    override fun invoke(apiKey: String, userId: String): String =
        when {
            apiKey.isNotEmpty() && userId.isNotEmpty() -> "$apiKey!$userId"
            else -> ""
        }
}

private object HasSchemeCheck : (URI?) -> Boolean {
    override fun invoke(uri: URI?): Boolean = uri?.scheme != null
}

// Valid only with a non-empty URI whose scheme is set and not plain "http", and which has an authority.
private object IsEndpointValidCheck : (Thinstance?) -> Boolean {
    override fun invoke(endpoint: Thinstance?): Boolean {
        val uri = endpoint?.uri ?: return false
        if (uri.toString().isEmpty()) return false
        val scheme = uri.scheme
        return scheme != null && scheme != "http" && !uri.authority.isNullOrEmpty()
    }
}

/**
 * Passes the raw touchpoint URI rather than the normalised one, and only the URI of the endpoint
 * instance; the record takes its mode from the mode selector.
 */
private object ConfigurationBuilder :
    (String, URI?, Thinstance?, String, String, String, ConfigurationMode) -> ConfigurationRecord {
    override fun invoke(
        siteKey: String,
        uri: URI?,
        endpoint: Thinstance?,
        userId: String,
        apiKey: String,
        sharedSecret: String,
        mode: ConfigurationMode
    ): ConfigurationRecord =
        com.quatato.mobile.Configuration.Builder()
            .withSiteKey(siteKey)
            .withThinstanceUri(endpoint?.uri)
            .withUserId(userId)
            .withApiKey(apiKey)
            .withSharedSecret(sharedSecret)
            .withUri(uri)
            .withMode(mode)
            .build()
}

/**
 * Treats the endpoint as absent when it is null or its URI renders as an empty string; all six
 * conditions must hold.
 */
private object IsUnconfiguredCheck :
    (String, Boolean, Thinstance?, String, String, String) -> Boolean {
    override fun invoke(
        siteKey: String,
        hasScheme: Boolean,
        endpoint: Thinstance?,
        apiKey: String,
        sharedSecret: String,
        userId: String
    ): Boolean = siteKey.isEmpty() &&
            hasScheme.not() &&
            (endpoint == null || endpoint.uri.toString().isEmpty()) &&
            apiKey.isEmpty() &&
            sharedSecret.isEmpty() &&
            userId.isEmpty()
}

/**
 * Combines the six results with a short-circuit AND, so it stops at the first empty field.
 */
private object IsConfiguredCheck :
    (String, Boolean, Boolean, String, String, String) -> Boolean {
    override fun invoke(
        siteKey: String,
        hasScheme: Boolean,
        isEndpointValid: Boolean,
        apiKey: String,
        sharedSecret: String,
        userId: String
    ): Boolean = siteKey.isNotEmpty() &&
            hasScheme &&
            isEndpointValid &&
            apiKey.isNotEmpty() &&
            sharedSecret.isNotEmpty() &&
            userId.isNotEmpty()
}

private object AuthorityGetter : (Thinstance?) -> String? {
    override fun invoke(endpoint: Thinstance?): String? = endpoint?.uri?.authority
}

private object HostGetter : (URI?) -> String {
    override fun invoke(uri: URI?): String = uri?.host.orEmpty()
}

/**
 * The workspace can be fetched once the SDK is configured and holds an access token. Built on
 * first use, so initialising these selectors never waits on the authentication selectors, which
 * read the configuration selectors in turn.
 */
internal val canLoadWorkspaceSelector: Selector<SdkState, Boolean> by lazy {
    // Emits true only while the configuration check and the access-token check both hold.
    SafeSelectors.createSelector(
        isConfigured,
        com.quatato.android.infrastructure.authentication.hasAccessTokenSelector
    ) { configured, hasToken -> configured && hasToken }
}
