/*
 * Pairs a preview address with a full image address; both are required.
 */
package app.chat3

import app.core.Url

data class Image(
    val preview: Url,
    val url: Url
)
