package com.garmetor.jaldalia.feature.account.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is required and has no default, so a missing key fails decoding; counts and limits
 * are not range-checked. The two lists hold the type codes of the accounts that can be opened.
 */
@Serializable
data class AccountAvailabilityNetworkModel(
    @SerialName("demo_accounts_count")
    val demoAccounts: Int,
    @SerialName("demo_accounts_limit")
    val demoAccountsLimit: Int,
    @SerialName("real_accounts_count")
    val realAccounts: Int,
    @SerialName("real_accounts_limit")
    val realAccountsLimit: Int,
    @SerialName("real_new_available")
    val availableRealAccounts: List<String>,
    @SerialName("demo_new_available")
    val availableDemoAccounts: List<String>
)
