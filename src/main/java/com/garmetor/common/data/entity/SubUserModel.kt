/*
 * Sub-user record decoded by kotlinx.serialization; the avatar fields come from snake_case keys
 * and accept JSON null.
 */
package com.garmetor.common.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SubUserModel(
    val id: Long,
    val name: String,
    @SerialName("avatar_url") val avatarUrl: String?,
    @SerialName("avatar_name") val avatarName: String?,
) {
    companion object
}
