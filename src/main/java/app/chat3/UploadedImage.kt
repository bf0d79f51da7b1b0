/*
 * Uploaded image: address, optional preview address, and a path string.
 */
package app.chat3

import app.core.Url

data class UploadedImage(
    val url: Url,
    val preview: Url?,
    val path: String
)
