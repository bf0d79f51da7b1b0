/*
 * Image file extensions, each paired with its mime type string.
 */
package com.garmetor.common.feature.filepicker.entity

enum class ImageExtension(val extension: String, val mimeType: String) {
    Jpg("jpg", "image/jpg"),
    Jpeg("jpeg", "image/jpeg"),
    Png("png", "image/png"),
    Gif("gif", "image/gif")
}
