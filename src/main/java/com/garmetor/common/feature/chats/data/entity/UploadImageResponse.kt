/*
 * Deserializes an image-upload reply in which path and url are required and the other fields may
 * be null.
 */
package com.garmetor.common.feature.chats.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UploadImageResponse(
    val name: String?,
    val size: Long?,
    val path: String,
    val url: String,
    val preview: String?,
)
