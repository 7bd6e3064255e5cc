/*
 * A catalogue of LogEvent codes for WebView tracking, where each constant fixes its message
 * template, code, level and category. Every constant here uses LogCategory.INTERACTION. A message
 * without %s takes no arguments, and one with %s takes them in order.
 */
package com.quatato.android.infrastructure.features.interactions.webview

import com.quatato.sdk.logging.LogCategory
import com.quatato.sdk.logging.LogEvent
import com.quatato.sdk.logging.LogLevel

/**
 * Log events for WebView interaction tracking. Each number is a distinct code in the 2900xx range.
 * Each %s in a message is filled, in order, by the extra arguments given to logger.log.
 */
enum class WebViewEvent(
    override val message: String,
    override val number: Int,
    override val level: LogLevel,
    private val components: LogCategory
) : LogEvent {
    /**
     * Failure to inject a chrome client; it takes no arguments.
     */
    ERROR_INJECTING_CHROME_CLIENT(
        message = "There was an error attempting to inject a chrome client into a WebView.",
        number = 290000,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),
    /**
     * Failure to inject a view client, with a separate code so the two clients can be told apart.
     */
    ERROR_INJECTING_VIEW_CLIENT(
        message = "There was an error attempting to inject a view client into a WebView.",
        number = 290001,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),
    /**
     * Failure to wrap the parent's OnHierarchyChangeListener.
     */
    ERROR_INJECTING_WEBVIEW_PARENT_CHANGE_LISTENER(
        message = "There was an error attempting to decorate a WebView's parent OnHierarchyChangeListener.",
        number = 290002,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),
    /**
     * Logged at WARN rather than ERROR because, as its message says, the existing listener is
     * replaced and tracking goes on.
     */
    ERROR_PARENT_CHANGE_LISTENER_ALREADY_SET(
        message = "Attempted to set a WebView's parent OnHierarchyChangeListener but it was already set. Dropping existing and replacing.",
        number = 290003,
        level = LogLevel.WARN,
        components = LogCategory.INTERACTION
    ),
    /**
     * Failures to add tracking and to remove it have separate codes, 290004 and 290005.
     */
    ERROR_INJECTING_INTO_WEBVIEW(
        message = "There was an error attempting to inject into a webview for tracking.",
        number = 290004,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),
    /**
     * The removal counterpart of ERROR_INJECTING_INTO_WEBVIEW; it takes no arguments.
     */
    ERROR_REMOVING_INJECTION_FROM_WEBVIEW(
        message = "There was an error attempting to remove injection from a webview for tracking.",
        number = 290005,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),
    /**
     * The %s is the interaction path taken from the URL at construction.
     */
    SET_WEBVIEW_INTERACTION_ON_INJECTION(
        message = "Successfully set interaction, %s, on WebView on initial injection.",
        number = 290006,
        level = LogLevel.INFO,
        components = LogCategory.INTERACTION
    ),
    /**
     * Logged at INFO level and takes one argument for its %s.
     */
    WEB_VIEW_INTERACTION_REMOVED(
        message = "WebView Interaction, %s, has been removed.",
        number = 290007,
        level = LogLevel.INFO,
        components = LogCategory.INTERACTION
    ),
    /**
     * Error during WebView client initialization; it takes no arguments.
     */
    ERROR_WEB_VIEW_CLIENT_INIT(
        message = "There was an error during initialization of a WebView Client.",
        number = 290008,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),
    /**
     * Logged at ERROR level although its message describes a missing URL rather than an exception.
     */
    ERROR_WEB_VIEW_CLIENT_NO_URL(
        message = "An attempt was made to inject an interaction path for a WebView but the WebView did not have a URL.",
        number = 290009,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),
    /**
     * This VERBOSE event and FINISHED_WEBVIEW_HISTORY_UPDATE mark the start and end of one history
     * update, and both take the URL.
     */
    BEGIN_WEBVIEW_HISTORY_UPDATE(
        message = "Begin processing WebView url history update for url: %s",
        number = 290010,
        level = LogLevel.VERBOSE,
        components = LogCategory.INTERACTION
    ),
    /**
     * Filled with the URL and the WebView's hashCode, which is -1 when the view is null.
     */
    WEBVIEW_HISTORY_UPDATE_MISSING_DATA(
        message = "An attempt was made to process a WebView url history update but not all data was available.\nUrl: %s\nWebView Hash: %s",
        number = 290011,
        level = LogLevel.WARN,
        components = LogCategory.INTERACTION
    ),
    /**
     * Error during a history update; it takes no arguments.
     */
    ERROR_PROCESSING_WEBVIEW_HISTORY(
        message = "There was an error attempting to process a WebView Url history update.",
        number = 290012,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),
    /**
     * The closing event of the pair started by BEGIN_WEBVIEW_HISTORY_UPDATE, with the same single
     * URL argument.
     */
    FINISHED_WEBVIEW_HISTORY_UPDATE(
        message = "Finished processing WebView url history update for url: %s",
        number = 290013,
        level = LogLevel.VERBOSE,
        components = LogCategory.INTERACTION
    ),
    /**
     * The counterpart of SET_WEBVIEW_INTERACTION_ON_INJECTION outside the first injection, with
     * one %s.
     */
    SET_WEBVIEW_INTERACTION(
        message = "Successfully set interaction, %s, on WebView.",
        number = 290014,
        level = LogLevel.INFO,
        components = LogCategory.INTERACTION
    ),

    /**
     * Takes no arguments.
     */
    ERROR_REMOVING_PARENT_CHILD(
        message = "There was an error when a WebView parent child was removed.",
        number = 290015,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),

    /**
     * Logged at ERROR level although its message says the interaction is still sent, just without
     * properties.
     */
    ERROR_GETTING_PROPERTIES_FOR_WEBVIEW_INTERACTION(
        message = "An attempt was made to retrieve properties for a WebView interaction but failed. The interaction will be sent but without properties.",
        number = 290017,
        level = LogLevel.ERROR,
        components = LogCategory.INTERACTION
    ),

    /**
     * Arguments follow the order in doUpdateVisitedHistory: last URL, new URL, isReload.
     */
    URL_RELOADED(
        message = "It appears a URL for a WebView was reloaded. No new interaction will be set. \nOld Url: %s, New Url: %s, isReload: %s",
        number = 290018,
        level = LogLevel.INFO,
        components = LogCategory.INTERACTION
    );
    /**
     * Backed by the private components property.
     */
    override val category: LogCategory
        get() = components

    /**
     * Shows the code and the constant name, used as i18nKey, rather than the message. Renaming a
     * constant therefore changes its key.
     */
    override fun toString(): String {
        // trimIndent removes the first and last blank lines and the common eight-space indent. For
        // example, the first constant prints as "WebViewEvent: {", then "    code: 290000,", then
        // "    i18nKey: ERROR_INJECTING_CHROME_CLIENT", then "}".
        return """
        ${WebViewEvent::class.java.simpleName}: {
            code: $number,
            i18nKey: $name
        }
    """.trimIndent()
    }
}
