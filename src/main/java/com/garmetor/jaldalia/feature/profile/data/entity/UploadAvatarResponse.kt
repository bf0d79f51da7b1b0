/*
 * Decodes a JSON body in which the avatar and originalAvatar keys must both be present as strings.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class UploadAvatarResponse(
    val avatar: String,
    val originalAvatar: String
)
