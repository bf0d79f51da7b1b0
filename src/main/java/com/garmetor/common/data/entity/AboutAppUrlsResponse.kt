/*
 * Models a serialized response whose user object holds five link strings for policy, risk, terms
 * and feedback pages.
 */
package com.garmetor.common.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AboutAppUrlsResponse(
    val user: Urls
) {
    /**
     * No field has a default, so decoding fails when any of these keys is missing.
     */
    @Serializable
    data class Urls(
        @SerialName("amlpolicy_url") val amlPolicyUrl: String,
        @SerialName("risk_disclosure_url") val riskDisclosureUrl: String,
        @SerialName("privacy_policy_url") val privacyPolicyUrl: String,
        @SerialName("termsofuse_url") val termsOfUseUrl: String,
        @SerialName("feedback_url") val feedbackUrl: String,
    )

}
