/*
 * Declares an empty final class with no fields or methods.
 */
package com.quatato.android.infrastructure.features.interactions.webview;

public final class WebViewMarkerK
{
}
