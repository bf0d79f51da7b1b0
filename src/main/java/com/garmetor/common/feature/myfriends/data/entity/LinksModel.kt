/*
 * Decodes optional Android link strings from snake_case JSON keys.
 */
package com.garmetor.common.feature.myfriends.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every link is nullable, so a JSON null decodes without error and callers must handle an absent
 * value.
 */
@Serializable
data class LinksModel(
    @SerialName("mt4_android")
    val mt4Android: String?,

    @SerialName("mt5_android")
    val mt5Android: String?,

    @SerialName("ct_android")
    val ctAndroid: String?,

    @SerialName("partner_android")
    val partnerAndroid: String?,
)
