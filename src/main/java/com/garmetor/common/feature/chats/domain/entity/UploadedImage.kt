/*
 * Describes an uploaded image by its URL, an optional preview URL and a path string.
 */
package com.garmetor.common.feature.chats.domain.entity

import androidx.compose.runtime.Immutable
import com.garmetor.core.domain.entity.UrlPath

@Immutable
data class UploadedImage(
    val url: UrlPath,
    val preview: UrlPath?,
    val path: String,
)
