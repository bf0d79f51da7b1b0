/*
 * ChatLoadState value holding a url string, printed through describe() rather than raw.
 */
package app.list.filter

import cache.model.describe

data class WebViewRoute(val url: String): ChatLoadState {
    override fun toString(): String = "WebView(url=${url.describe()})"
}
