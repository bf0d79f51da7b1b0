/*
 * Holds two avatar strings; with no @SerialName, their serial names default to avatar and
 * originalAvatar.
 */
package com.garmetor.common.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UploadAvatarResponse(
    val avatar: String,
    val originalAvatar: String,
)
