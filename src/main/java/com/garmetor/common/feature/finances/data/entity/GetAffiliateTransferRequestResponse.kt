/*
 * Holds a nullable list of FormField values, decoded with kotlinx.serialization.
 */
package com.garmetor.common.feature.finances.data.entity

import com.garmetor.common.feature.form.data.entity.FormField
import kotlinx.serialization.Serializable

@Serializable
data class GetAffiliateTransferRequestResponse(
    val form : List<FormField>?
)
