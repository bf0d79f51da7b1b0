/*
 * Wraps the referral payload, which arrives under the JSON key result.
 */
package com.garmetor.common.feature.myfriends.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class BringFriendResponse(val result: ReferralResult)
