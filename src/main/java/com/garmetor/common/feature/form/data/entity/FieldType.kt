/*
 * Serializable enum of form field kinds. Each constant maps to an uppercase wire name, so Input
 * reads and writes as TEXT, TextArea as TEXTAREA and Date as DATE.
 */
package com.garmetor.common.feature.form.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FieldType {
    @SerialName(value = "TEXT")
    Input,

    @SerialName(value = "TEXTAREA")
    TextArea,

    @SerialName(value = "PASSWORD")
    Password,

    @SerialName(value = "SELECT")
    Select,

    @SerialName(value = "CHECKBOX")
    Checkbox,

    @SerialName(value = "RADIO")
    Radio,

    @SerialName(value = "HIDDEN")
    Hidden,

    @SerialName(value = "DATE")
    Date,

    @SerialName(value = "FILE")
    File,
}
