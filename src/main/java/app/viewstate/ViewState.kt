/*
 * Holds a single page URL as an immutable, comparable view state value.
 */
package app.viewstate

internal data class ViewState(val pageUrl: String)
