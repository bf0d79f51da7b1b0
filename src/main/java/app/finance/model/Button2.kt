/*
 * Pairs display text with a UrlPath link as one kind of Content.
 */
package app.finance.model

import cache.model.UrlPath

data class Button(
    val content: String,
    val link: UrlPath
): Content
