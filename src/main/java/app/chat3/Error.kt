/*
 * A ChatMarker carrying a Throwable, where Success carries a search result instead.
 */
package app.chat3

data class Error(val cause: Throwable) : ChatMarker
