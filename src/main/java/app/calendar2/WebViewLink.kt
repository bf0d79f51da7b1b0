/*
 * A promo action carrying one Link, printed as WebView(link=...).
 */
package app.calendar2

import values.Link

data class WebViewLink(val link: Link) : PromoAction {
    override fun toString(): String = "WebView(link=$link)"
}
