/*
 * Decodes a response whose single required result field holds an OtpRequestResult.
 */
package com.garmetor.common.feature.otp.data.entity

import kotlinx.serialization.Serializable

@Serializable
data class OtpLoginSchemeResponse(
    val result: OtpRequestResult
)
