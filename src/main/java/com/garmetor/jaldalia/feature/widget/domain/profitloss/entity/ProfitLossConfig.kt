/*
 * Serializable widget settings pairing an AccountKey, which defaults to Day, with a
 * string-to-string map that defaults to empty.
 */
package com.garmetor.jaldalia.feature.widget.domain.profitloss.entity

import profitloss.AccountKey

import kotlinx.serialization.Serializable

@Serializable
data class ProfitLossConfig(
    val defaultPeriod: AccountKey = AccountKey.Day,
    val periods: Map<String, String> = emptyMap(),
)
