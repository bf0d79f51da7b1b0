/*
 * Maps the JSON "about" field to the result property, typed as AboutModel.
 */
package com.garmetor.jaldalia.feature.traders.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAboutResponse(
    @SerialName("about")
    val result: AboutModel
)
