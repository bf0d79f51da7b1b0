/*
 * Holds the server and account number decoded from JSON, with the number read from the key
 * account_number.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountIdentifiersResponse (
    val server: Long,
    @SerialName("account_number") val accountNumber: Long
)
