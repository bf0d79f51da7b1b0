/*
 * Serializable hint kinds for forms, each bound to a lowercase wire name such as message or list.
 */
package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FormHintType {
    @SerialName(value = "text")
    Text,

    @SerialName(value = "message")
    Message,

    @SerialName(value = "title")
    Title,

    @SerialName(value = "list")
    List,
}
