/*
 * Pairs a url string with a WebViewViewModel; toString, like WebViewRoute, prints the url through
 * describe() instead of raw.
 */
package app.list.filter

import app.navigation9.ScreenComponent
import app.viewstate.WebViewViewModel
import cache.model.describe

data class WebViewScreen(
    val url: String,
    override val viewModel: WebViewViewModel
): ZalmeVikSettings, ScreenComponent {
    override fun toString(): String = "WebView(url=${url.describe()}, viewModel=$viewModel)"
}
