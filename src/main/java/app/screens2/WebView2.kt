/*
 * A marker carrying a UrlPath; its toString names it WebView, without the trailing 2.
 */
package app.screens2

import cache.model.UrlPath

internal data class WebView2(
    val urlPath: UrlPath
) : Marker {
    override fun toString(): String = "WebView(urlPath=$urlPath)"
}
