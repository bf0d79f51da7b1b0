/*
 * Describes a link by address, title and text, plus a required image.
 */
package app.chat3

import app.core.Url

data class Link(
    val url: Url,
    val title: String,
    val text: String,
    val image: Image,
)
