/*
 * Wraps the referral payload found under the JSON key result.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BringFriendResponse(
    @SerialName("result") val result: ReferralResult
)
