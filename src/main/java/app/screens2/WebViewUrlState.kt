/*
 * Carries a UrlPath as a ScreenDestination; its WebView(url=...) text matches WebViewUrlTab's
 * output.
 */
package app.screens2

import cache.model.UrlPath

data class WebViewUrlState(val url: UrlPath) : ScreenDestination {
    override fun toString(): String = "WebView(url=$url)"
}
