/*
 * An account event asking for a web view to be opened at the given UrlPath.
 */
package accountfilter

import cache.model.UrlPath

data class OpenWebView(val url: UrlPath) : AccountEvent
