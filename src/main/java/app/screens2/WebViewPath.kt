/*
 * Carries a UrlPath as an OverviewAction, printed as WebView(urlPath=...) without the Path suffix.
 */
package app.screens2

import cache.model.UrlPath

data class WebViewPath(val urlPath: UrlPath) : OverviewAction {
    override fun toString(): String = "WebView(urlPath=$urlPath)"
}
