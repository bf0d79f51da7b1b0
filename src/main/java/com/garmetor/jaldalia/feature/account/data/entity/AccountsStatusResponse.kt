/*
 * Holds only the account-opening availability, read from the required key "new_availability".
 */
package com.garmetor.jaldalia.feature.account.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AccountsStatusResponse(@SerialName("new_availability") val availability: AccountAvailabilityNetworkModel)
