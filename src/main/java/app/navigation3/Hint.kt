/*
 * Destination for a hint made of a title and an HTML body.
 */
package app.navigation3

data class Hint(val title: String, val htmlData: String) : Destination
