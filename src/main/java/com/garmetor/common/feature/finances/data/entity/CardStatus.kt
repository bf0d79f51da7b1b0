/*
 * Card verification states, each read from and written as its SerialName string, so Kotlin names
 * can change without affecting serialized data.
 */
package com.garmetor.common.feature.finances.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CardStatus {
    @SerialName("no")
    NotVerified,

    @SerialName("process")
    InProcess,

    @SerialName("rejected")
    Rejected,

    @SerialName("verified")
    Verified,

    @SerialName("unknown")
    Unknown
}
