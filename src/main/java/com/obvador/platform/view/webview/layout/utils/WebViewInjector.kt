/*
 * Adds CSS or JavaScript to the page loaded in a WebView by running small scripts in it. Url
 * sources append a link or script element to the head so the browser fetches the file. Inline CSS
 * becomes an escaped style element, and inline JavaScript runs wrapped in a function. The three
 * element paths read the first head element.
 */
package com.obvador.platform.view.webview.layout.utils

import android.webkit.WebView
import com.obvador.platform.view.webview.layout.model.CssSource
import com.obvador.platform.view.webview.layout.model.JsSource

/** Web view javascript injector */
class WebViewInjector : WebViewInjection {
    /**
     * The javascript: URL runs the script in the current page, and the stylesheet loads after the
     * link is appended.
     */
    private fun injectCssLink(source: CssSource.Url, view: WebView) =
            view.loadUrl(
                    "javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var link = document.createElement('link');" +
                            "link.href = '${source.url}';" +
                            "link.rel = 'stylesheet';" +
                            "parent.appendChild(link);" +
                            "})()"
            )

    /**
     * The CSS text is escaped because it sits inside a single-quoted JS string.
     */
    private fun injectCssStyle(css: CssSource.Value, view: WebView) =
            view.loadUrl(
                    "javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var style = document.createElement('style');" +
                            "style.type = 'text/css';" +
                            "style.innerHTML = '${escapeForSingleQuotes(css.value)}';" +
                            "parent.appendChild(style);" +
                            "})()"
            )

    /**
     * Backslashes are doubled first so the ones added later stay single, for example it's becomes
     * it\'s. U+2028 and U+2029 are escaped because JavaScript may treat them as line terminators.
     */
    private fun escapeForSingleQuotes(text: String): String =
            text.replace("\\", "\\\\")
                    .replace("'", "\\'")
                    .replace("\n", "\\n")
                    .replace("\r", "\\r")
                    .replace("\u2028", "\\u2028")
                    .replace("\u2029", "\\u2029")

    private fun injectScriptUrl(source: JsSource.Url, view: WebView) =
            view.loadUrl(
                    "javascript:(function() {" +
                            "var parent = document.getElementsByTagName('head').item(0);" +
                            "var script = document.createElement('script');" +
                            "script.src = '${source.url}';" +
                            "parent.appendChild(script);" +
                            "})()"
            )

    /**
     * Inside evaluateJavascript the leading "javascript:" is parsed as a label, so the wrapped
     * function still runs. The value must be valid function-body statements.
     */
    private fun evaluateScript(javascript: JsSource.Value, view: WebView) =
            view.evaluateJavascript("javascript:(function() {" + javascript.value + "})()", null)

    override fun applyCss(webView: WebView, css: CssSource) {
        when (css) {
            is CssSource.Url -> injectCssLink(css, webView)
            is CssSource.Value -> injectCssStyle(css, webView)
        }
    }

    override fun applyJavascript(webView: WebView, javascript: JsSource) {
        when (javascript) {
            is JsSource.Url -> injectScriptUrl(javascript, webView)
            is JsSource.Value -> evaluateScript(javascript, webView)
        }
    }
}
