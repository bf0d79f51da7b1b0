/*
 * Maps four JSON link fields with snake_case keys onto camelCase String properties.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property accepts JSON null, so callers must handle an absent link.
 */
@Serializable
data class LinksModel(
    @SerialName("mt4_android")
    val mt4Android : String?,
    @SerialName("mt5_android")
    val mt5Android : String?,
    @SerialName("ct_android")
    val ctAndroid : String?,
    @SerialName("partner_android")
    val partnerAndroid : String?
)
