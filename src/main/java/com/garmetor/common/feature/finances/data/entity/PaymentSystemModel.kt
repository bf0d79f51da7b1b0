/*
 * Decoded with default serializers; the keys method_type and icon_svg fill methodType and iconSvg,
 * and every field is non-null.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PaymentSystemModel(
    val name: String,
    val method: String,
    val icon: String,
    @SerialName("method_type") val methodType: String,
    @SerialName("icon_svg") val iconSvg: String,
)
