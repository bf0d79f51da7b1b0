/*
 * Wraps a FormResponse decoded from the JSON key result with kotlinx.serialization.
 */
package com.garmetor.jaldalia.feature.more.data.entity

import com.garmetor.common.feature.form.data.entity.FormResponse
import kotlinx.serialization.Serializable

@Serializable
data class PartnershipAgreementResponse(
    val result: FormResponse,
)
