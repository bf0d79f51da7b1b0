/*
 * Serializable status of an API response, read from the strings success or error.
 */
package com.garmetor.core.data.network.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ResponseStatusModel {
    @SerialName("success")
    Success,

    @SerialName("error")
    Error,
}
