/*
 * Form elements are typed Any, so decoding needs a contextual serializer registered in the Json
 * serializers module; profile_settings fills QuateVelSettingsModel.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TraderEditResponse(
    val form: List<@Contextual Any>?,
    @SerialName("profile_settings")
    val profileSettings: QuateVelSettingsModel
)
