/*
 * Presenter holding only a link; it is not a ScreenComponent, so it exposes no rootComponent.
 */
package app.navigation3

import cache.model.UrlPath

data class WebViewScreen(
    val link: UrlPath,
) : Presenter {
    override fun toString(): String = "WebView(link=$link)"
}
