/*
 * Carries a UrlPath as an OverviewEvent, printed exactly like WebViewUrlState as WebView(url=...).
 */
package app.screens2

import cache.model.UrlPath

data class WebViewUrlTab(val url: UrlPath) : OverviewEvent {
    override fun toString(): String = "WebView(url=$url)"
}
