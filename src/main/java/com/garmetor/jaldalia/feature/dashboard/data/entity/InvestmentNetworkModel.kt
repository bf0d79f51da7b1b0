/*
 * Decodes one JSON object of account and copy-trading figures into an immutable value, with
 * @SerialName binding snake_case keys to camelCase properties.
 */
package com.garmetor.jaldalia.feature.dashboard.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * No property is nullable or has a default, so decoding fails when any key is missing or null;
 * trades stays as raw JsonElement items for callers to interpret.
 */
@Serializable
data class InvestmentNetworkModel(
    val server: Int,
    val login: Long,
    val group: String,
    val factor: Double,
    val currency: String,
    val leverage: Double,
    val floating: Double,
    val balance: Double,
    val credit: Double,
    val margin: Double,
    @SerialName("user_id") val userId: Int,
    val name: String,
    @SerialName("avatar_url") val avatarUrl: String,
    @SerialName("avatar_name") val avatarName: String,
    val date: Long,
    @SerialName("profit_open") val profitOpen: Double,
    @SerialName("profit_current") val profitCurrent: Double,
    val status: Int,
    val sl: Double,
    val tp: Double,
    @SerialName("copy_type") val copyType: Int,
    @SerialName("copy_value") val copyValue: Double,
    @SerialName("profit_closed") val profitClosed: Double,
    val trades: List<JsonElement>
)
