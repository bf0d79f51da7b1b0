/*
 * Models one card record decoded from JSON by kotlinx.serialization; every key is required, and
 * only the three document fields may be null.
 */
package com.garmetor.common.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Card(
    @SerialName("id")
    val id: Int,
    @SerialName("number")
    val number: String,
    @SerialName("status")
    val status: Boolean,
    @SerialName("doc_front")
    val docFront: String?,
    @SerialName("doc")
    val doc: String?,
    @SerialName("doc_back")
    val docBack: String?,
)
