/*
 * Decodes what a credential edit requires, mapping snake_case JSON keys; every field is nullable,
 * so a JSON null decodes to null.
 */
package com.garmetor.jaldalia.feature.profile.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class EditCredentialRequirements(
    @SerialName("need_docs")
    val needDocs: List<String>?,
    @SerialName("need_otp")
    val needOtp: Boolean?,
    @SerialName("need_verification")
    val needVerification: Boolean?,
)
