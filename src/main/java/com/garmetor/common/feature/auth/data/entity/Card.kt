/*
 * Serializable card record with an id, number, status flag and three optional document fields.
 */
package com.garmetor.common.feature.auth.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * docFront and docBack decode from the snake_case keys doc_front and doc_back; the other
 * properties use their own names.
 */
@Serializable
data class Card(
    val id: Int,
    val number: String,
    val status: Boolean,
    @SerialName("doc_front") val docFront: String?,
    val doc: String?,
    @SerialName("doc_back") val docBack: String?
)
