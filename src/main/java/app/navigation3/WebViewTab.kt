package app.navigation3

import cache.model.UrlPath

/**
 * Destination holding only a link, printed under the same WebView label as WebViewScreen.
 */
data class WebViewTab(
    val link: UrlPath,
) : Destination {
    override fun toString(): String = "WebView(link=$link)"
}
