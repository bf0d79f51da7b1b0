/*
 * Wraps a form payload, read from the JSON key result, for decoding.
 */
package com.garmetor.common.feature.myfriends.data.entity

import com.garmetor.common.feature.form.data.entity.FormResponse
import kotlinx.serialization.Serializable

@Serializable
data class PartnershipAgreementResponse(
    val result: FormResponse
)
